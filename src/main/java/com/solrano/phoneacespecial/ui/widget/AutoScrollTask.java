/*
 * Runs on the auto-scroll Timer's background thread and passes each page advance to the activity's
 * UI thread, because the pager may only be changed there.
 */
package com.solrano.phoneacespecial.ui.widget;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {

    /**
     * 滑动的pager
     */
    final MyImgScroll pager;

    AutoScrollTask(MyImgScroll pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void run() {
        // 执行更改view索引
        pager.activity.runOnUiThread(new AutoScrollRunnable(this));
    }
}
