/*
 * Disables the clear-history button on tap and runs GroupCardClearChatRunnable on a new thread,
 * handing it this listener so it can reach the activity.
 */
package com.solrano.message.group;

import android.view.View;

class GroupCardClearChatClickListener implements View.OnClickListener {
    final GroupCardNormalAct activity;

    GroupCardClearChatClickListener(GroupCardNormalAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cleanRecordButton.setEnabled(false);
        new Thread(new GroupCardClearChatRunnable(this)).start();
    }
}
