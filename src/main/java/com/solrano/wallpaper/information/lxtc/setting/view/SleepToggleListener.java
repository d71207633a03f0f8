/*
 * Click handler on the main screen that only opens the activity's popup menu through
 * showPopupMenu, printing any exception it throws.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

class SleepToggleListener implements View.OnClickListener {
    final WallpaperMainAct activity;

    SleepToggleListener(WallpaperMainAct act) {
        activity = act;
    }

    public void onClick(View view) {
        try {
            activity.showPopupMenu();
            return;
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
