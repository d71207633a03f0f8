/*
 * Back-button handler: each click calls the activity's finishWithResult().
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

/**
 * 
 * 返回按钮
 */
class BaseActivityBackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseActivityBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
}
