/*
 * Handles taps on the @-friend list by toggling the tapped friend in AtPersonAct's adapter.
 */
package com.solrano.htc;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.sjgslib.bean.FriUserBean;

/** A friend tapped: chooses or un-chooses them. */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final AtPersonAct activity;

	FriendItemClickListener(AtPersonAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The instanceof check skips rows with no FriUserBean behind them, such as header or
		// footer rows.
		if (item instanceof FriUserBean) {
			activity.adapter.toggle((FriUserBean) item);
		}
	}
}
