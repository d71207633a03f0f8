/*
 * Listens to keys on the contact input but always returns false, so every key, Enter included,
 * goes on to the view's default handling.
 */
package com.solrano.message.message;

import android.view.KeyEvent;
import android.view.View;

class ContactInputKeyListener implements View.OnKeyListener {
    final MessageDetailActivity activity;

    ContactInputKeyListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && !activity.contactInput.getText().toString().trim().equals("")) {
        }
        return false;
    }
}
