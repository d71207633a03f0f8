package com.solrano.parts.view;

import android.view.View;

/**
 * Forwards a click to the owning dialog's callback as onConfirm, if one is set.
 */
class ConfirmClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (owner.callback != null) {
			owner.callback.onConfirm();
		}
	}

	ConfirmClickListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	final TwoButtonDialog owner;
}
