/*
 * Forwards a click to the owning dialog's callback as onCancel, if one is set.
 */
package com.solrano.parts.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		if (owner.callback != null) {
			owner.callback.onCancel();
		}
	}

	CancelClickListener(TwoButtonDialog owner) {
		this.owner = owner;
	}

	final TwoButtonDialog owner;
}
