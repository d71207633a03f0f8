/*
 * When the watched widget reports that scrolling has stopped, asks SpecialMainAct to run its
 * loadVisibleImages method.
 */
package com.solrano.phoneacespecial;

import com.solrano.phoneacespecial.ui.widget.ScrollStopListener;

class SpecialMainRefreshListener implements ScrollStopListener {
	
	final SpecialMainAct activity;
	
	SpecialMainRefreshListener(SpecialMainAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStop() {
		activity.loadVisibleImages();
	}
	
}
