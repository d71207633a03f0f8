/*
 * On click, resets the friend search through the activity and hides the soft keyboard from the
 * search box.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class PickFriendClickListener implements View.OnClickListener {
    final CreateGroupChatAct activity;

    PickFriendClickListener(CreateGroupChatAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.resetSearch();
        FriendUiUtils.hideSoftInputForView(activity, activity.searchEdit);
    }
}
