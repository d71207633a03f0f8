/*
 * First button of the result popup: it reboots through a root command when the tag set by
 * showResultDialog is "true", then closes the popup.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.lxsystemmanager.util.RootUtil;

class RebootClickListener implements OnClickListener {
	final FontManagerActivity activity;

	RebootClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// showResultDialog stores the tag as a String from String.valueOf, so parseBoolean is true
		// only after a successful replacement.
		boolean reboot = Boolean.parseBoolean(view.getTag().toString());
		if (reboot) {
			RootUtil.runRootCommand("reboot");
		}
		if (activity.rebootPopup != null) {
			activity.rebootPopup.dismiss();
		}
	}
}
