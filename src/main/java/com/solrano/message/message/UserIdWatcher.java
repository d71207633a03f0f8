package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The user id's clear button shows only while there is text to clear.
 */
class UserIdWatcher implements TextWatcher {
    final MessageAddNewUserActivity activity;

    UserIdWatcher(MessageAddNewUserActivity act) {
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
        if (activity.clearUserButton != null) {
            activity.clearUserButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
