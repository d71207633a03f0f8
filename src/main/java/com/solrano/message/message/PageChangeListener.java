/*
 * Stores the selected page index in MessageDetailActivity.doodleSwatchIndex, then has it update.
 * The index must be set first because updateDoodleSwatches reads it.
 */
package com.solrano.message.message;

import android.support.v4.view.ViewPager;

/**
 * Face and more pages: the indicator dots follow the page shown.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MessageDetailActivity activity;

    PageChangeListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.doodleSwatchIndex = position;
        activity.updateDoodleSwatches();
    }
}
