/*
 * Finishes the host activity once its sliding gesture completes.
 */
package com.solrano.lexunlottery;

import com.solrano.lexunspecalwindow.customerview.OnSlidingFinishListener;

class SlidingFinishListener implements OnSlidingFinishListener {
    final BaseActivity activity;

    SlidingFinishListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlidingFinish() {
        activity.finish();
    }
}
