/*
 * Forwards a tap on any list row to the activity's onContactSelected. The row position and id are
 * not passed, so the activity gets neither from this path.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ChooseContactActivity activity;

	ContactItemClickListener(ChooseContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.onContactSelected();
	}
}
