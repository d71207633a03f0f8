/*
 * Disables the quit button on tap and runs GroupCardQuitRunnable on a new thread, handing it this
 * listener so it can reach the activity.
 */
package com.solrano.message.group;

import android.view.View;

class GroupCardQuitClickListener implements View.OnClickListener {
    final GroupCardNormalAct activity;

    GroupCardQuitClickListener(GroupCardNormalAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quitGroupButton.setEnabled(false);
        new Thread(new GroupCardQuitRunnable(this)).start();
    }
}
