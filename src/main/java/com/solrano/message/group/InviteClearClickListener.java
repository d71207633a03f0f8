/*
 * Clears the search box, hides the clicked view itself, and shows the soft keyboard on the search
 * box so typing can resume at once.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 清空搜索框
 *
 */
class InviteClearClickListener implements View.OnClickListener {

    final InviteGroupAct activity;

    InviteClearClickListener(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchEdit.setText("");
        v.setVisibility(View.INVISIBLE);
        FriendUiUtils.showSoftInput(this.activity, this.activity.searchEdit);
    }
}
