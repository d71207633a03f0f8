/*
 * Opens the chat-room card for the author of one message when its avatar is clicked. The room id,
 * user id, nick and face all come from the message bean captured at construction.
 */
package com.solrano.message.chatroom;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;

class ChatDetailAvatarClickListener implements View.OnClickListener {
    final ChatDetailMessageAdapter adapter;
    private final ChatroomMsgBeanAttach attach;

    ChatDetailAvatarClickListener(ChatDetailMessageAdapter adapter, ChatroomMsgBeanAttach chatroomMsgBeanAttach) {
        this.adapter = adapter;
        this.attach = chatroomMsgBeanAttach;
    }

    @Override
    public void onClick(View view) {
        // The card starts from the clicked view's context.
        ActivityLauncher.startChatRoomCard(view.getContext(), this.attach.roomid, this.attach.userid, this.attach.nick, this.attach.userface);
    }
}
