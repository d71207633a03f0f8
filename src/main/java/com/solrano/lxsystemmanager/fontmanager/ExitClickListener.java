/*
 * Cancel button of the root-hint popup: it closes the popup and then finishes the activity, so
 * declining leaves the font screen entirely.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ExitClickListener implements OnClickListener {
	final FontManagerActivity activity;

	ExitClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.rootPopup!=null)
		{
			activity.rootPopup.dismiss();
		}
		activity.finish();
	}
}
