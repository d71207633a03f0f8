/*
 * Click handler for the status panel. It resets the page to page 1 with new adapters and loads
 * again, printing any exception.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final PicGridPage owner;

	RetryClickListener(PicGridPage mgridview) {
		owner = mgridview;
	}

	@Override
	public void onClick(View view) {
		try {
			owner.resetState();
			owner.reload();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
