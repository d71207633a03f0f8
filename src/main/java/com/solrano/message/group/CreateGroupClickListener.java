/*
 * Click handler that checks, in order, that the friend list can form a group, that the group has
 * room for more members, and that at least one friend is selected, stopping with a timed notice at
 * the first failed check. When all checks pass it opens a text-input dialog for the group name,
 * prefilled by buildGroupName, and hands the entered name to GroupNameCallback.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

class CreateGroupClickListener implements View.OnClickListener {

    final CreateGroupChatAct activity;

    CreateGroupClickListener(CreateGroupChatAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View arg0) {
        // filterFriends over userList decides whether any candidates exist; a null list and an
        // empty list both block creation.
        List<?> tempList = this.activity.filterFriends(this.activity.userList);
        if (tempList == null || tempList.size() == 0) {
            FriendUiUtils.showTimedNotice(this.activity.context, 0.7f, 2000,
                    DrawableResources.messager_ico120_tip,
                    this.activity.context.getString(StringResources.groups_text_cannot_create_group_label));
            return;
        } else {
            if (!this.activity.canAddMoreMembers()) {
                // The notice text is formatted with the number 10 as its argument.
                FriendUiUtils.showTimedNotice(this.activity.context, 0.7f, 2000,
                        DrawableResources.messager_ico120_tip,
                        String.format(this.activity.context.getString(StringResources.groups_text_max_group_label),
                                Integer.valueOf(10)));
                return;
            } else {
                // getSelectedUsers fills selectedUsers, so the check below must run after it.
                this.activity.getSelectedUsers();
            }
            if (this.activity.selectedUsers == null || this.activity.selectedUsers.size() <= 0) {
                // This notice uses activityContext, unlike the two above, which use context.
                FriendUiUtils.showTimedNotice(this.activity.activityContext, 0.7f, 2000,
                        DrawableResources.messager_ico120_tip,
                        this.activity.activityContext.getString(StringResources.friend_choose_friend_text));
                return;
            } else {
                MessageUtils.showInputDialog(this.activity.context,
                        new GroupNameCallback(this.activity), null, StringResources.groups_text_group_name,
                        null, null, 10,
                        StringResources.groups_text_input_group_name_hit,
                        this.activity.buildGroupName(10));
            }
        }

    }

}
