package com.solrano.message.chatroom;

import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;

class ChatDetailMessageAppender implements Runnable {
    private final ChatroomMsgBeanAttach attach;
    private final String text;
    final ChatDetailMessageCallback owner;

    ChatDetailMessageAppender(ChatDetailMessageCallback callback, ChatroomMsgBeanAttach chatroomMsgBeanAttach, String str) {
        this.owner = callback;
        this.attach = chatroomMsgBeanAttach;
        this.text = str;
    }

    @Override
    public void run() {
        // The return value is discarded, so this call has no effect.
        owner.activity.listView.getFirstVisiblePosition();
        // Read before the append changes the list, so the check below uses the position from
        // before this message arrived.
        int lastVisible = owner.activity.listView.getLastVisiblePosition();
        // A message already in the list (the echo of one sent from here) is refreshed from the
        // database instead of being added a second time.
        if (owner.activity.containsAttach(attach)) {
            owner.activity.updateAttachItem(attach.itemno.intValue());
            // The toast is shown only when there is award text and the activity is not closing, so
            // no view of a dying window is used.
            if (!TextUtils.isEmpty(this.text) && !this.owner.activity.isFinishing()) {
                MessageUtils.showLoadingPopup(this.owner.activity, this.owner.activity.findViewById(ViewIds.chat_detail_main), DrawableResources.messager_ico36_add_lebi_img, this.text);
            }
        } else if (this.attach.roomid == owner.activity.roomId) {
            if (owner.activity.attachments != null) {
                // Only follow new messages when the list is already scrolled to the end
                boolean atBottom = lastVisible >= owner.activity.attachments.size();
                owner.activity.attachments.add(this.attach);
                owner.activity.adapter.notifyDataSetChanged();
                // Your own messages always scroll to the end; other people's messages scroll only
                // when you were already at the bottom.
                if (this.attach.userid == AppConfig.userId || atBottom) {
                    this.owner.activity.listView.setSelection(owner.activity.attachments.size());
                }
            }
        }
    }
}
