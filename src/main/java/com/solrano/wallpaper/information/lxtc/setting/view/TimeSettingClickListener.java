/*
 * Click handler on the timed-change row that opens the interval picker popup through
 * WallpaperSetModelAct.showTimePopup.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

class TimeSettingClickListener implements View.OnClickListener
{
    final WallpaperSetModelAct activity;

    TimeSettingClickListener(WallpaperSetModelAct act)
    {
        super();
        activity = act;
    }

    public void onClick(View view)
    {
        activity.showTimePopup();
    }
}
