/*
 * Closes the activity's confirmation popup when it exists; a click with no popup does nothing.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final RecycleBinActivity activity;

	DismissClickListener(RecycleBinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.confirmPopup != null)
			activity.confirmPopup.dismiss();
	}
}
