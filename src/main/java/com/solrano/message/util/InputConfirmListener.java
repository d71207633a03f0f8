/*
 * Confirm button handler for the text input dialog: it reads the field's current text and hands it
 * to a TextInputCallback.
 */
package com.solrano.message.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class InputConfirmListener implements android.view.View.OnClickListener {
	private final EditText inputText;
	private final TextInputCallback callback;
	private final Dialog dialog;

	InputConfirmListener(EditText inputText, TextInputCallback callback, Dialog dialog) {
		this.inputText = inputText;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String text = inputText.getText().toString();

		// Empty text with a callback keeps the dialog open and reports onEmptyInput; with no
		// callback, even empty input just closes the dialog.
		if (TextUtils.isEmpty(text) && callback != null) {
			callback.onEmptyInput();
		} else {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			if (callback != null) {
				callback.onInputConfirmed(text);
			}
		}
	}
}
