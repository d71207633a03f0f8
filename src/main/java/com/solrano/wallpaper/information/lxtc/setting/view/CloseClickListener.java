package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

/**
 * Closes the settings screen without other work.
 */
class CloseClickListener implements View.OnClickListener
{
    final WallpaperSetModelAct activity;

    CloseClickListener(WallpaperSetModelAct act)
    {
        super();
        activity = act;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
