/*
 * Click handler on the sleep row that flips the stored sleep setting through
 * WallpaperSetModelAct.toggleSleep.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

class SleepClickListener implements View.OnClickListener {
    final WallpaperSetModelAct activity;

    SleepClickListener(WallpaperSetModelAct act) {
        activity = act;
    }

    public void onClick(View view) {
        activity.toggleSleep();
    }
}
