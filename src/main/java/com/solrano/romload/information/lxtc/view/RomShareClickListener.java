/*
 * Share button listener that passes the detail activity's romDetail, read at click time, to
 * shareRom.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

class RomShareClickListener implements View.OnClickListener {

	final RomDetailAct activity;

	RomShareClickListener(RomDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.shareRom(activity.romDetail);

	}
}
