/*
 * Forwards a click to the activity so it switches to showing its search layout.
 */
package com.solrano.message.group;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CreateGroupChatAct activity;

    ConfirmClickListener(CreateGroupChatAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchLayout();
    }

}
