/*
 * Runs on a worker thread after a password reset succeeds. It waits 1.5 seconds, then opens the
 * profile screen when operateType is 2, or the login screen otherwise, clearing the activities
 * above it.
 */
package com.solrano.login;

import android.content.Intent;

import com.solrano.common.util.ConsoleLog;

class NewPwdFinishRunnable implements Runnable {
    final NewPwdTask task;

    NewPwdFinishRunnable(NewPwdTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // finishOnBack stays false while the wait and the start run, and is set true afterwards.
        task.activity.finishOnBack = false;
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            ConsoleLog.printStackTrace(e);
        }
        Intent adintent = new Intent();
        if (task.activity.operateType == 2) {
            adintent.setClass(task.activity, UpdateUserinfoActivity.class);
        } else {
            adintent.setClass(task.activity, LoginAct.class);
        }
        adintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        task.activity.startActivity(adintent);
        task.activity.finishOnBack = true;
    }
}
