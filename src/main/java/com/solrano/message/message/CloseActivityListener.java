/*
 * Click listener that finishes the given activity, printing any exception from finish instead of
 * letting it propagate.
 */
package com.solrano.message.message;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	final MessageBaseActivity activity;
	CloseActivityListener(MessageBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
