/*
 * Copies a checkbox's state into the AppEntry held in its tag, which is where the batch uninstall
 * and the batch backup read the selection.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final AppManagerFragment fragment;

	CheckChangeListener(AppManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppEntry appEntry = (AppEntry) buttonView.getTag();
		appEntry.checked = isChecked;
	}
}
