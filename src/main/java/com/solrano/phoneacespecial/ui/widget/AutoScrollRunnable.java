/*
 * Advances the owning MyImgScroll by one page each time it runs, and is posted to the UI thread by
 * AutoScrollTask on every timer tick.
 */
package com.solrano.phoneacespecial.ui.widget;

class AutoScrollRunnable implements Runnable {
    final AutoScrollTask task;

    AutoScrollRunnable(AutoScrollTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        // ImagePagerAdapter reports a very large page count, so adding one keeps moving forward
        // and wraps around through the modulo index.
        task.pager.setCurrentItem(task.pager.getCurrentItem() + 1);
    }
}
