/*
 * Handles taps on the member grid of the normal group card. The adapter's add item opens the
 * invite screen for the group, and any other position opens a chat with that member.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;

class GroupCardMemberClickListener implements AdapterView.OnItemClickListener {
    final GroupCardNormalAct activity;

    GroupCardMemberClickListener(GroupCardNormalAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.memberAdapter.isAddItem(position)) {
            ActivityLauncher.startInviteGroup(activity.context, activity.groupId);
        } else {
            GroupUserBean user = (GroupUserBean) activity.memberAdapter.getItem(position);
            // A null item at the tapped position is ignored.
            if (null != user)
                ActivityLauncher.startChatWithUser(activity.context, user.userid, user.nick, user.userface);
        }
    }
}
