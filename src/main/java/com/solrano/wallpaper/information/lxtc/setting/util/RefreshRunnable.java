/*
 * Posted 500 ms after local files load; it runs the page's pauseLoading.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

class RefreshRunnable implements Runnable {
	final PicGridPage owner;

	RefreshRunnable(PicGridPage mgridview) {
		owner = mgridview;
	}

	@Override
	public void run() {
		owner.pauseLoading();
	}
}
