/*
 * Negative-button handler for the wallpaper delete dialog: it leaves the file alone and only shows
 * a short toast on the parent listener's activity.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final WallpaperDeleteClickListener parent;

    DeleteCancelListener(WallpaperDeleteClickListener deleteListener) {
        parent = deleteListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(parent.activity, "取消", Toast.LENGTH_SHORT).show();
    }
}
