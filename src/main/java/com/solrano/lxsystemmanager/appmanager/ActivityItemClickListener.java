/*
 * Click handler that reads the AppEntry stored in the clicked view's tag and, when one is present,
 * asks the activity to show its restore confirmation.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class ActivityItemClickListener implements View.OnClickListener {
	final RecycleBinActivity activity;

	ActivityItemClickListener(RecycleBinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppEntry appEntry = (AppEntry) v.getTag();
		if (appEntry != null)
			activity.showRestoreConfirm(appEntry);
	}
}
