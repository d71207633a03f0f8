package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup-menu click handler that starts downloading the full picture shown in WallpaperLookAct,
 * showing its progress bar from zero.
 */
class DownloadClickListener implements View.OnClickListener {
    final WallpaperLookAct activity;
    private final PopupWindow popupWindow;

    DownloadClickListener(WallpaperLookAct act, PopupWindow window) {
        activity = act;
        popupWindow = window;
    }

    public void onClick(View view) {
        try {
            // With no current picture the click does nothing and the popup stays open.
            if(activity.currentPic != null) {
                activity.progressBar.setProgress(0);
                activity.progressBar.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
                activity.startDownload(activity.currentPic.acturl, false);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
