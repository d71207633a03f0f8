/*
 * Closing the no-prize tips re-enables the wheel's buttons and dismisses animTask. The reference
 * is then cleared so a second click finds no dialog and does not dismiss it twice.
 */
package com.solrano.lexunlottery;

import android.view.View;

/**
 * Close button of the tips shown for a draw without a prize: the wheel may turn again.
 */
class TipsCloseClickListener implements View.OnClickListener {
    final CircleActivity activity;

    TipsCloseClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setButtonsEnabled(true);
        if (activity.animTask != null) {
            activity.animTask.dismiss();
            activity.animTask = null;
        }
    }
}
