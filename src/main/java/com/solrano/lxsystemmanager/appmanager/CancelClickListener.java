/*
 * Dismisses the fragment's confirmation popup if one exists; the field keeps its reference until
 * showConfirmDialog replaces it.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final RecycleBinFragment fragment;

	CancelClickListener(RecycleBinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.popupWindow != null) {
			fragment.popupWindow.dismiss();
		}
	}
}
