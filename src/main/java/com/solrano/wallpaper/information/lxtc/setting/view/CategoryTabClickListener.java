/*
 * Binds a tab's click to the activity's ViewPager page of the same index.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;

/**
 * A tab of the category screen: shows its ViewPager page.
 */
class CategoryTabClickListener implements View.OnClickListener {
    final WallpaperClassAct activity;
    private final int tabIndex;

    CategoryTabClickListener(WallpaperClassAct act, int tabIndex) {
        activity = act;
        this.tabIndex = tabIndex;
    }

    public void onClick(View view) {
        // false switches without a smooth scroll; a change of page still reaches the pager's
        // page-change listener.
        activity.viewPager.setCurrentItem(tabIndex, false);
    }
}
