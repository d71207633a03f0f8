/*
 * Receives a category-list response for a PicGridPage. A result with items replaces the page's
 * category list and tells the grid adapter to redraw. A null or empty result shows the status
 * panel without retry. Both cases hide the progress and clear loading in finally, so the next
 * request is not blocked. onError and onException are empty, so they neither hide the progress nor
 * clear loading.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.parts.StringResources;
import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicClassBean;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicClassPageBean;

class PicClassCallback extends SimpleCallback<PicClassPageBean> {
	final PicGridPage owner;

	PicClassCallback(PicGridPage mgridview) {
		owner = mgridview;
	}

	@Override
	public void onSuccess(PicClassPageBean result) {
		try {
			if (result != null && result.picclass != null
					&& result.picclass.size() > 0) {
				// Clears before adding, so each success replaces the list rather than appending;
				// page is not advanced here, unlike the picture-list callback.
				owner.picClassList.clear();
				for (PicClassBean pb : result.picclass) {
					owner.picClassList.add(pb);
				}
				owner.classAdapter.notifyDataSetChanged();
			} else {
				owner.showMessage(null, false);
			}
		} finally {
			owner.activity.hideProgress();
			owner.loading = false;
		}
		return;
	}

	@Override
	public void onError(Error error) {
	}

	@Override
	public void onException(Exception exception) {

	}

	/**
	 * A failed request frees the page for the next one; on the first page the empty view offers
	 * a retry.
	 */
	@Override
	public void onFailure(FrameworkException e) {
		owner.activity.hideProgress();
		owner.loading = false;
		if (owner.page == 1) {
			owner.showMessageRes(StringResources.lexunwallpaper_click_to_refresh, true);
		}
	}
}
