/*
 * Handles taps in the group member list. Position 0 opens the invite screen for the group, and any
 * later position opens a chat with the member at the preceding adapter index.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;

class GroupMemberDetailItemClickListener implements AdapterView.OnItemClickListener {
    final GroupMemberDetailAct activity;

    GroupMemberDetailItemClickListener(GroupMemberDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0) {
            ActivityLauncher.startInviteGroup(activity.context, activity.groupId);
        } else {
            // For example, position 3 reads adapter item 2.
            GroupUserBean user = (GroupUserBean) activity.memberAdapter.getItem(position - 1);
            if (null != user) {
                ActivityLauncher.startChatWithUser(activity.context, user.userid, user.nick, user.userface);
            }
        }
    }
}
