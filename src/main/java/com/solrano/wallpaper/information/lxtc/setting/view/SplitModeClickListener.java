/*
 * Selects split screen mode 2: ticks it on screen, stores it under "screenmodel" and opens
 * WallpaperMainAct.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Intent;
import android.view.View;

class SplitModeClickListener implements View.OnClickListener
{
    final WallpaperSetModelAct activity;

    SplitModeClickListener(WallpaperSetModelAct act)
    {
        super();
        activity = act;
    }

    public void onClick(View view)
    {
        activity.updateScreenModeCheck(2);
        activity.prefsEditor.putInt("screenmodel", 2);
        // commit writes synchronously, so the value is saved before the main screen is started.
        activity.prefsEditor.commit();
        Intent intent = new Intent(activity, WallpaperMainAct.class);
        activity.startActivity(intent);
    }
}
