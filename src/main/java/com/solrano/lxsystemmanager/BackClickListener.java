/*
 * Forwards each click on the view it is attached to into the owning activity's goBack method.
 */
package com.solrano.lxsystemmanager;

import android.view.View;

/**
 * Back button click.
 */
class BackClickListener implements View.OnClickListener {
	final BaseAct activity;

	BackClickListener(BaseAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
