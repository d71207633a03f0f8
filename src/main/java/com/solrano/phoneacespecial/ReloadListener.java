/*
 * Scroll-stop callback that has its SingleLayoutAct load the images now in view each time
 * scrolling stops.
 */
package com.solrano.phoneacespecial;

import com.solrano.phoneacespecial.ui.widget.ScrollStopListener;

class ReloadListener implements ScrollStopListener{
	
	final SingleLayoutAct activity;
	
	ReloadListener(SingleLayoutAct activity){
		this.activity = activity;
	}

	@Override
	public void onScrollStop() {
		activity.loadVisibleImages();
	}
	
	

}
