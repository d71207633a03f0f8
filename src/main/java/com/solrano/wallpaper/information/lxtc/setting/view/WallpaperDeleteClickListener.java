/*
 * Popup-menu item that asks before deleting a wallpaper file: it closes the popup, then shows a
 * dialog whose confirm button deletes the file and whose cancel button only shows a toast.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

class WallpaperDeleteClickListener implements View.OnClickListener {
    /**
     * Read by both dialog listeners as the context for their toasts.
     */
    final MBaseActivity activity;
    private final PopupWindow popupWindow;
    private final File targetFile;

    WallpaperDeleteClickListener(MBaseActivity act, PopupWindow window, File file) {
        activity = act;
        popupWindow = window;
        targetFile = file;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示");
        builder.setMessage("是否确定删除此壁纸?");
        builder.setPositiveButton("确认", new DeleteConfirmListener(this, targetFile));
        builder.setNegativeButton("取消", new DeleteCancelListener(this));
        popupWindow.dismiss();
        builder.show();
    }
}
