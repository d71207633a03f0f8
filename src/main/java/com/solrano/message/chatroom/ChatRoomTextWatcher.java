/*
 * Keeps the send button of ChatRoomChatDetailAct in step with the input field, reacting only after
 * each edit.
 */
package com.solrano.message.chatroom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled only while there is text to send.
 */
class ChatRoomTextWatcher implements TextWatcher {
    final ChatRoomChatDetailAct detailAct;

    ChatRoomTextWatcher(ChatRoomChatDetailAct act) {
        detailAct = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked again after every edit, so emptying the field from code also disables the
        // button.
        detailAct.sendButton.setEnabled(s.length() > 0);
    }
}
