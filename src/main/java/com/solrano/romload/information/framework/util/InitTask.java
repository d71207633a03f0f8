/*
 * Runnable that MyApplication starts on a new thread at startup to fetch the share record with the
 * application context. Any exception is printed and swallowed, so the thread ends quietly.
 */
package com.solrano.romload.information.framework.util;

import com.solrano.common.share.ShareUtils;

 class InitTask implements Runnable {
    final MyApplication application;

    InitTask(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public void run() {
        try {
            ShareUtils.fetchShareRecord(application.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
