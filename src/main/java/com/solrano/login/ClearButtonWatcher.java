/*
 * Acts only after each edit. It looks the button up in the activity every time and switches it
 * between VISIBLE and GONE by the text length; the other two callbacks do nothing.
 */
package com.solrano.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a field's clear button while the field holds text. The button is looked up by its id when
 * the text changes, so the screen may find its views after it makes the watcher.
 */
public class ClearButtonWatcher implements TextWatcher {
	final Activity activity;
	final int buttonId;

	public ClearButtonWatcher(Activity activity, int buttonId) {
		this.activity = activity;
		this.buttonId = buttonId;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		View button = activity.findViewById(buttonId);
		// A missing id is skipped, so the watcher can run before the button's layout is set, or
		// without it.
		if (button != null) {
			// GONE rather than INVISIBLE, so an empty field also frees the button's space.
			button.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
