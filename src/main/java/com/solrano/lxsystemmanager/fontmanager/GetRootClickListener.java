/*
 * "Get" button of the root-hint popup: it loads the font list directly, without checking root
 * again, then closes the popup.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

class GetRootClickListener implements OnClickListener {
	final FontManagerActivity activity;

	GetRootClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadFontList();
		if(activity.rootPopup!=null)
		{
			activity.rootPopup.dismiss();
		}
	}
}
