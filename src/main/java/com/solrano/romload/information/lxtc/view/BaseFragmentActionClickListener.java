/*
 * Passes a click on to helper.onReload() of the fragment activity; a null helper makes the click a
 * no-op.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

class BaseFragmentActionClickListener implements View.OnClickListener {
	final BaseFragmentActvity activity;

	BaseFragmentActionClickListener(BaseFragmentActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.helper != null) {
			activity.helper.onReload();
		}
	}
}
