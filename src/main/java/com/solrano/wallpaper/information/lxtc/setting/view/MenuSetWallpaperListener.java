/*
 * Serves both viewers: the constructor used sets exactly one of lookAct and localAct, and onClick
 * picks its branch by which one is non-null.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

/**
 * The menu's "set as wallpaper" button, shown when the picture's file is on the phone: sets that
 * file as the wallpaper.
 */
class MenuSetWallpaperListener implements View.OnClickListener {
    private final WallpaperLookAct lookAct;
    private final WallpaperLocalLookAct localAct;
    private final File file;
    private final PopupWindow popupWindow;

    MenuSetWallpaperListener(WallpaperLookAct act, File file, PopupWindow window) {
        lookAct = act;
        localAct = null;
        this.file = file;
        popupWindow = window;
    }

    MenuSetWallpaperListener(WallpaperLocalLookAct act, File file, PopupWindow window) {
        lookAct = null;
        localAct = act;
        this.file = file;
        popupWindow = window;
    }

    public void onClick(View view) {
        // The popup is dismissed first, so it closes even when nothing else happens.
        popupWindow.dismiss();
        if (lookAct != null) {
            // With no current picture the click does nothing more; otherwise the file's path goes
            // to requestPicture together with the picture's acturl.
            if (lookAct.currentPic != null) {
                lookAct.requestPicture(lookAct.currentPic.acturl, file.getPath(), true);
            }
        } else {
            // The local viewer receives the file's path through loadImage.
            localAct.loadImage(file.getPath());
        }
    }
}
