/*
 * Clears the activity's deleteArmed flag before any text change in the watched field, so a flag
 * set on focus gain lasts only until the first edit.
 */
package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;

class DeleteArmedWatcher implements TextWatcher {
    final MessageDetailActivity activity;

    DeleteArmedWatcher(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.deleteArmed = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
