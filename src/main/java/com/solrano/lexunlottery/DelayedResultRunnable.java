/*
 * Decides what follows a finished spin. With no award info it re-enables the buttons; a gift type
 * below 8 shows the receive tips, whose button starts redemption; any other type shows the closed
 * tips. For example, gifttype 7 gets the receive tips and gifttype 8 the closed tips.
 */
package com.solrano.lexunlottery;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

class DelayedResultRunnable implements Runnable {
    final SpinResultRunnable task;

    DelayedResultRunnable(SpinResultRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.awardInfo == null) {
            task.activity.setButtonsEnabled(true);
        } else if (task.activity.awardInfo.gifttype < 8) {
            task.activity.showTips(LayoutRes.lottery_tips_receive, ViewIds.lottery_btn_id_receive,
                    new AwardRetryClickListener(this));

        } else {
            task.activity.showTips(LayoutRes.lottery_tips_closed, ViewIds.lottery_btn_id_closed,
                    new TipsCloseClickListener(task.activity));
        }
    }
}
