/*
 * Click handler on the main screen that runs the activity's startBackgroundInit and then finishes
 * the activity, in that order.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
    final WallpaperMainAct activity;

    ExitClickListener(WallpaperMainAct act)
    {
        super();
        activity = act;
    }

    public void onClick(View view)
    {
        activity.startBackgroundInit();
        activity.finish();
    }
}
