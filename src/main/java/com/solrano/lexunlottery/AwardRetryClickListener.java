/*
 * Handles taps on the receive button of the award tips: it re-enables the activity's buttons and
 * starts a LoadTask whose CancelAwardCallback redeems the award.
 */
package com.solrano.lexunlottery;

import android.view.View;

import com.solrano.lexunlottery.task.LoadTask;

class AwardRetryClickListener implements View.OnClickListener {
    final DelayedResultRunnable outer;

    AwardRetryClickListener(DelayedResultRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.task.activity.setButtonsEnabled(true);
        new LoadTask().setListener(new CancelAwardCallback(this)).execute();
    }
}
