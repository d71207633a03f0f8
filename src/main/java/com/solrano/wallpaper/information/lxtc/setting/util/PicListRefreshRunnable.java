/*
 * Posted 500 ms after a first page arrives; it makes the grid page load its images.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

class PicListRefreshRunnable implements Runnable {
	final PicListCallback owner;

	PicListRefreshRunnable(PicListCallback mcallok) {
		owner = mcallok;
	}

	@Override
	public void run() {
		owner.owner.pauseLoading();
	}
}
