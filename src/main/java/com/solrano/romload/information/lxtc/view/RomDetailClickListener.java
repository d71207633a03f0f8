package com.solrano.romload.information.lxtc.view;

import android.view.View;

class RomDetailClickListener implements View.OnClickListener {

	final RomDetailAct activity;

	RomDetailClickListener(RomDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.shareRom(activity.romDetail);

	}
}
