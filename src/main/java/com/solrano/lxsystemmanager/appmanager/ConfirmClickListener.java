/*
 * Confirm button of the uninstall popup: takes the AppEntry set as the button's tag and passes it
 * to restoreApp.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final RecycleBinFragment fragment;

	ConfirmClickListener(RecycleBinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppEntry appEntry = (AppEntry) v.getTag();
		fragment.restoreApp(appEntry);
	}
}
