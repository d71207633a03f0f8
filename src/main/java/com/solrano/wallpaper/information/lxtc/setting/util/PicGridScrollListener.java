/*
 * When the grid comes to rest, scroll state 0, in modes 0, 1 or 2, it asks the page to load
 * images. In modes 0 and 1 it also loads the next page if no load is running and the last item is
 * visible. Mode 3 is ignored.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.widget.AbsListView;

class PicGridScrollListener implements AbsListView.OnScrollListener {
	final PicGridPage owner;

	PicGridScrollListener(PicGridPage mgridview) {
		owner = mgridview;
	}

	@Override
	public void onScroll(AbsListView view, int first, int total, int currentCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollMode) {
		try {
			if (owner.mode == 0 || owner.mode == 1 || owner.mode == 2) {
				if (scrollMode == 0) {
					owner.pauseLoading();
					if (owner.mode != 2 && false == owner.loading
							&& view.getLastVisiblePosition() == view.getCount() - 1) {
						owner.reload();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
