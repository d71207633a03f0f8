/*
 * Click handler for one tab that moves the main screen's ViewPager straight to that tab's page,
 * without a smooth scroll.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    final WallpaperMainAct activity;
    private int tabIndex;

    public TabClickListener(WallpaperMainAct act, int tabindex) {
        activity = act;
        tabIndex = 0;
        tabIndex = tabindex;
    }

    public void onClick(View view) {
        activity.viewPager.setCurrentItem(tabIndex, false);
    }
}
