/*
 * Forwards a click to WallpaperLookAct.showSharePopup, which builds and shows the menu.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

/**
 * The viewer's menu button: opens the share, download, set, crop and delete menu.
 */
class LookMenuClickListener implements View.OnClickListener {
    final WallpaperLookAct activity;

    LookMenuClickListener(WallpaperLookAct act) {
        activity = act;
    }

    public void onClick(View view) {
        activity.showSharePopup();
    }
}
