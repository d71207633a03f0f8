package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The password's clear button shows only while there is text to clear.
 */
class PasswordWatcher implements TextWatcher {
    final MessageAddNewUserActivity activity;

    PasswordWatcher(MessageAddNewUserActivity act) {
        this.activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.clearPasswordButton != null) {
            activity.clearPasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
