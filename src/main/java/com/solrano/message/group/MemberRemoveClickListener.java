/*
 * Handles the button on an invite row: it looks up the user bound to the holder, checks GroupDao
 * for membership in the activity's group, and either shows a short toast when the friend is
 * already a member or opens the group-modification screen for that group and friend.
 */
package com.solrano.message.group;

import android.view.View;
import android.widget.Toast;

import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.dao.GroupDao;

/**
 * 邀请群成员列表项中按钮的事件监听器，好友不在群中时发起邀请
 *
 */
class MemberRemoveClickListener implements View.OnClickListener {
    final MemberViewHolder holder;

    MemberRemoveClickListener(MemberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.adapter.activity.users != null) {
            // holder.position is updated by getView on each bind, so a recycled row resolves to
            // the user it currently shows.
            UserBean user = this.holder.adapter.activity.users.get(this.holder.position);
            if (user != null) {
                GroupDao groupDao = new GroupDao(this.holder.adapter.activity.context);
                boolean isUserInGroup = groupDao.isUserInGroup(user.friuserid, this.holder.adapter.activity.groupId);
                if (isUserInGroup) {
                    Toast.makeText(this.holder.adapter.activity.context, "该好友已在该群！", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityLauncher.startModifyGroupMessage(this.holder.adapter.activity.context, this.holder.adapter.activity.groupId,
                            user.friuserid, 2);
                }
            }
        }

    }
}
