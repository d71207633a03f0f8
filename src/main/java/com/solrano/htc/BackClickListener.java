/*
 * Closes the activity it was built with when the head's back view is clicked;
 * BaseActivity.initViews attaches it.
 */
package com.solrano.htc;

import android.view.View;

/** The head's back button. */
class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
