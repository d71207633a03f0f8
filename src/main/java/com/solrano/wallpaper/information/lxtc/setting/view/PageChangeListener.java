/*
 * Animates activity.lineView between two positions and records pageIndex before asking the
 * activity to showPage.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Category screen: slides the tab underline to the selected page (hot or latest) and loads it.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final WallpaperClassAct activity;
    private final int secondOffset;

    /**
     * Reads lineMarginLeft and tabWidth once, so they must already be set; for example, a margin
     * of 20 and a width of 100 give a secondOffset of 140.
     */
    PageChangeListener(WallpaperClassAct act) {
        activity = act;
        // one step is a tab's line width plus its margin on both sides
        secondOffset = act.lineMarginLeft * 2 + act.tabWidth;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageSelected(int pos) {
        Animation animation;
        // Page 1 slides from cursorOffset to secondOffset; every other page slides from
        // secondOffset back to 0, so only two pages are handled.
        if (pos == 1) {
            animation = new TranslateAnimation(activity.cursorOffset, secondOffset, 0.0F, 0.0F);
        } else {
            animation = new TranslateAnimation(secondOffset, 0.0F, 0.0F, 0.0F);
        }
        activity.pageIndex = pos;
        // setFillAfter keeps the line at its end point, because the animation itself does not move
        // the view.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        activity.lineView.startAnimation(animation);
        activity.showPage(pos);
    }
}
