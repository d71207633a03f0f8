/*
 * Back-button handler: each click calls the fragment activity's finishWithResult().
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

/**
 * 
 * 返回按钮
 */
class BaseFragmentBackClickListener implements View.OnClickListener {
	final BaseFragmentActvity activity;

	BaseFragmentBackClickListener(BaseFragmentActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
}
