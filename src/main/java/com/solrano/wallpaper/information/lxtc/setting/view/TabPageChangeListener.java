/*
 * Moves the tab indicator line of WallpaperMainAct when its ViewPager selects a new page, and
 * reloads the first page of pictures on every change among tabs 0 to 3. Tab n sits at n times
 * firstOffset, except tab 0, which is entered at 0 and left from the activity's tabOffset.
 * currentIndex holds the previous tab until the animation is chosen, and is then replaced by the
 * new one. The scroll callbacks are left empty.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final WallpaperMainAct activity;
    int firstOffset;
    int secondOffset;
    int thirdOffset;

    public TabPageChangeListener(WallpaperMainAct act) {
        activity = act;
        // One tab step is the tab width plus a margin on each side; e.g. tabMargin 10 and tabWidth
        // 100 give 120, 240 and 360.
        firstOffset = act.tabMargin * 2 + act.tabWidth;
        secondOffset = firstOffset * 2;
        thirdOffset = firstOffset * 3;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int pos) {
        Animation animation = null;
        // Each case takes the start x from the previous tab and the end x from the new one; e.g.
        // with the numbers above, a move from tab 1 to tab 3 slides from 120 to 360.
        switch (pos) {
            case 0:
                if (activity.currentIndex == 1) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(firstOffset, 0.0F, 0.0F, 0.0F);
                } else if (activity.currentIndex == 2) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(secondOffset, 0.0F, 0.0F, 0.0F);
                } else if (activity.currentIndex == 3) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(thirdOffset, 0.0F, 0.0F, 0.0F);
                }
                break;
            case 1:
                if (activity.currentIndex == 0) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(activity.tabOffset, firstOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 2) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(secondOffset, firstOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 3) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(thirdOffset, firstOffset, 0.0F, 0.0F);
                }
                break;

            case 2:
                if (activity.currentIndex == 0) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(activity.tabOffset, secondOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 1) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(firstOffset, secondOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 3) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(thirdOffset, secondOffset, 0.0F, 0.0F);
                }
                break;
            case 3:
                if (activity.currentIndex == 0) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(activity.tabOffset, thirdOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 1) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(firstOffset, thirdOffset, 0.0F, 0.0F);
                } else if (activity.currentIndex == 2) {
                    activity.picLoader.loadFirstPage();
                    animation = new TranslateAnimation(secondOffset, thirdOffset, 0.0F, 0.0F);
                }
                break;
        }
        // Updated only after the switch, since the cases compare against the tab being left.
        activity.currentIndex = pos;
        // Fill-after keeps the line at its end position once the 300 ms slide finishes.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        activity.tabLine.startAnimation(animation);
        // refreshPage runs last, with the new index.
        activity.refreshPage(pos);
    }
}
