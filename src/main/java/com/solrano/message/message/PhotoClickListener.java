/*
 * Opens a chat with the person behind a tapped avatar, choosing the target from the message's send
 * state and the chat type.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class PhotoClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    private final MessageBean bean;
    PhotoClickListener(MessageListAdapter adapter, MessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 头像点击效果
        if (bean.sendstate == 10) {
            // In a one-to-one chat, a received message's sender is the activity's receiver. In a
            // group chat, the message's own senderid, nick and face are used, so each member's
            // avatar opens that member.
            if (adapter.activity.groupChat != 1) {
                ActivityLauncher.startChatWithUser(
                        v.getContext(),
                        adapter.activity.receiverId,
                        adapter.activity.receiveName,
                        adapter.activity.receiveFace);
            } else {
                ActivityLauncher.startChatWithUser(
                        v.getContext(), bean.senderid,
                        bean.objusernick, bean.userface);
            }
        } else {
            // Sent messages open the current user's own id, name and face.
            ActivityLauncher.startChatWithUser(
                    v.getContext(), adapter.activity.userId,
                    adapter.activity.sendName, adapter.activity.userFace);
        }
    }
}
