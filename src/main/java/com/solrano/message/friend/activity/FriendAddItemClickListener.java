/*
 * Launches a message detail screen that pairs the activity's own user with the row's user, read by
 * the holder's current position when clicked.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.launcher.ActivityLauncher;

/**
 * Opens a message detail screen with the clicked user, using the activity's own id, nick and
 * image.
 */
class FriendAddItemClickListener implements View.OnClickListener {
    final FriendAddViewHolder holder;

    FriendAddItemClickListener(FriendAddViewHolder friendAddViewHolder) {
        this.holder = friendAddViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Ignores the click unless my info is loaded, the user id is nonzero and the list is not
        // empty.
        if (this.holder.adapter.activity.myInfo != null && this.holder.adapter.activity.userId != 0 && this.holder.adapter.activity.userList != null && this.holder.adapter.activity.userList.size() > 0) {
            // position is the holder's index from its last bind; a null entry at that index is
            // ignored.
            UserBean userBean = this.holder.adapter.activity.userList.get(this.holder.position);
            if (userBean != null) {
                // Arguments are the own userId, nick and image, then the friend's id, nick and
                // image, and a final 0 passed as is.
                ActivityLauncher.startMessageDetail(this.holder.adapter.activity.context4, this.holder.adapter.activity.userId, this.holder.adapter.activity.myInfo.nick, this.holder.adapter.activity.myInfo.img, userBean.friuserid, userBean.frinick, userBean.img, 0);
            }
        }
    }
}
