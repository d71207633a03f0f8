/*
 * Message-event listener for the chat detail screen that reacts only to onRead; every other
 * callback has an empty body. onRead parses the JSON payload into a ChatroomMsgBeanAttach. It then
 * posts a ChatDetailMessageAppender to the activity's UI thread, carrying the bean and its
 * chataward text.
 */
package com.solrano.message.chatroom;

import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframeservice.control.MessageEventListener;

public class ChatDetailMessageCallback implements MessageEventListener {
    final ChatRoomChatDetailAct activity;

    public ChatDetailMessageCallback(ChatRoomChatDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onStateChanged(int roomId, int eventCode, String data) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onRead(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                // A parse failure is caught below and only printed, so a malformed payload is
                // dropped without touching the list.
                ChatroomMsgBeanAttach attach = JsonUtils.fromJson(msg, ChatroomMsgBeanAttach.class);
                if (attach != null) {
                    // Posting to the UI thread keeps the list and adapter changes on the main
                    // thread, whatever thread delivers this event.
                    this.activity.runOnUiThread(new ChatDetailMessageAppender(this, attach, attach.chataward));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTyping(String msg) {
    }

    @Override
    public void onNotice(String msg) {
    }

    @Override
    public void onSync(String msg) {
    }

    @Override
    public void onDelete(String msg) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onAlert(String msg) {
    }
}
