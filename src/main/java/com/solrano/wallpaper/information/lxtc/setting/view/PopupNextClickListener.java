/*
 * Forwards a click to WallpaperLocalLookAct.showPopupMenu, which builds and shows the menu.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

/**
 * The local viewer's menu button: opens the share, set, crop and delete menu.
 */
class PopupNextClickListener implements View.OnClickListener {
    final WallpaperLocalLookAct activity;

    PopupNextClickListener(WallpaperLocalLookAct act) {
        activity = act;
    }

    public void onClick(View view) {
        activity.showPopupMenu();
    }
}
