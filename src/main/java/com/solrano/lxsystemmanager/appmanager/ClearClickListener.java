/*
 * Forwards a click on the clear button to DalvikFragment.clearSelected, removing the checked cache
 * entries.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final DalvikFragment fragment;

	ClearClickListener(DalvikFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.clearSelected();
	}
}
