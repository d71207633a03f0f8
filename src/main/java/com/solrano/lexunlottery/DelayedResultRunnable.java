package com.solrano.lexunlottery;

class DelayedResultRunnable implements Runnable {
    final SpinResultRunnable task;

    DelayedResultRunnable(SpinResultRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // No award means the spin failed, so the buttons are enabled again here.
        if (task.activity.awardInfo == null) {
            task.activity.setButtonsEnabled(true);
        } else if (task.activity.awardInfo.gifttype < 8) {
            new AwardRetryClickListener(this);

        }
    }
}
