package com.solrano.romload.information.lxtc.adapter;

import android.view.View;

/**
 * Click handler for the search row download button. Its onClick is empty.
 */
class RomSearchClickListener implements View.OnClickListener {
	final RomSearchAdapter owner;

	RomSearchClickListener(RomSearchAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
	}
}
