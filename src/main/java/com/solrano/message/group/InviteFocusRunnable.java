/*
 * Chooses the keyboard state for the search box from the activity's keyword: a non-empty keyword
 * hides the soft keyboard, while a null or empty one shows it so the user can start typing.
 */
package com.solrano.message.group;

import android.text.TextUtils;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 根据搜索关键字隐藏或显示搜索框的软键盘
 *
 */
class InviteFocusRunnable implements Runnable {

    final InviteGroupAct activity;

    InviteFocusRunnable(InviteGroupAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        if (this.activity.keyword != null && !TextUtils.isEmpty(this.activity.keyword)) {
            FriendUiUtils.hideSoftInputForView(this.activity, this.activity.searchEdit);
        } else {
            FriendUiUtils.showSoftInput(this.activity, this.activity.searchEdit);
        }
    }

}
