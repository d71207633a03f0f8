/*
 * Clears the friend search on click: hides the clicked view while keeping its layout space, and
 * empties both the input box and the stored keyword.
 */
package com.solrano.message.group;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final CreateGroupChatAct activity;

    ClearSearchClickListener(CreateGroupChatAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.INVISIBLE);
        activity.searchEdit.setText("");
        activity.searchKeyword = "";

    }
}
