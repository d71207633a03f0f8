package com.solrano.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password's clear button while the password field holds text.
 */
class PasswordTextWatcher implements TextWatcher {
	final LoginAct activity;

	PasswordTextWatcher(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.deletePasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
