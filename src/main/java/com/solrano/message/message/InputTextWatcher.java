/*
 * Enables the send controls once the message editor has text, and disables the send button when
 * the editor is emptied.
 */
package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final MessageDetailActivity activity;
    private String lastText;

    InputTextWatcher(MessageDetailActivity activity) {
        this.activity = activity;
        this.lastText = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For a new message the buttons are enabled only when at least one contact is chosen;
        // typing with no recipient leaves them unchanged.
        if (s.length() > 0) {
            if (activity.newMessage) {
                if (activity.contacts != null && activity.contacts.size() > 0) {
                    activity.sendButton.setEnabled(true);
                    // The attachment and record buttons may be absent, hence the null checks,
                    // while the send button is used directly.
                    if (activity.attachmentButton != null) {
                        activity.attachmentButton.setEnabled(true);
                    }
                    if (activity.recordButtonView != null) {
                        activity.recordButtonView.setEnabled(true);
                    }
                }
            } else {
                activity.sendButton.setEnabled(true);
                if (activity.attachmentButton != null) {
                    activity.attachmentButton.setEnabled(true);
                }
                if (activity.recordButtonView != null) {
                    activity.recordButtonView.setEnabled(true);
                }
            }
        } else {
            // Emptying the text disables only the send button; the attachment and record buttons
            // keep their current state.
            activity.sendButton.setEnabled(false);
            lastText = null;
        }
    }
}
