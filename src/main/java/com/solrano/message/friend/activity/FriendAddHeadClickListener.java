/*
 * Looks up the row's user by the holder's position when clicked, not when bound, so a recycled row
 * opens the user it shows now.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

/**
 * Opens the user action screen for this row's user, using the application context.
 */
class FriendAddHeadClickListener implements View.OnClickListener {
    final FriendAddViewHolder holder;

    FriendAddHeadClickListener(FriendAddViewHolder friendAddViewHolder) {
        this.holder = friendAddViewHolder;
    }

    @Override
    public void onClick(View view) {
        // No null or empty check is made here, so the list must still contain position.
        ActivityLauncher.startUserAction(this.holder.adapter.activity.activity.getApplicationContext(), this.holder.adapter.activity.userList.get(this.holder.position));
    }
}
