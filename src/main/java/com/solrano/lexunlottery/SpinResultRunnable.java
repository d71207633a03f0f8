/*
 * Stops the pointer animation, printing any exception, then posts DelayedResultRunnable to run
 * after activity.selectedIndex milliseconds.
 */
package com.solrano.lexunlottery;

class SpinResultRunnable implements Runnable {
    final CircleActivity activity;

    SpinResultRunnable(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.pointerAnimation.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handler.postDelayed(new DelayedResultRunnable(this), activity.selectedIndex);

    }
}
