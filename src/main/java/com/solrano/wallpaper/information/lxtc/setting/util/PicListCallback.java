package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.parts.StringResources;
import com.solrano.wallpaper.information.framework.exception.FrameworkException;
import com.solrano.wallpaper.information.framework.task.SimpleCallback;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicListPageBean;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.PicListAdapter;

class PicListCallback extends SimpleCallback<PicListPageBean> { 
	final PicGridPage owner;
	/**
	 * The adapter the page was asked for; once changeOrientation has dropped it, the answer is
	 * stale and ignored.
	 */
	final PicListAdapter adapter;

	PicListCallback(PicGridPage mgridview) {
		owner = mgridview;
		adapter = mgridview.picAdapter;
	}

	/**
	 * Each non-empty page appends to the list and advances page. An empty first page shows the
	 * empty view, and an empty later page just stops without setting exhausted.
	 */
	@Override
	public void onSuccess(PicListPageBean result) {
		if (adapter != owner.picAdapter) {
			return;
		}
		try {
			if (result != null && result.pic != null && result.pic.size() > 0) {
				for (PicListBean pb : result.pic) {
					owner.picList.add(pb);
					owner.picAdapter.addBean(pb);
				}
				owner.picAdapter.setPage(owner.page);
				owner.picAdapter.notifyDataSetChanged();
				if (owner.page == 1) {
					owner.handler.postDelayed(new PicListRefreshRunnable(this),
							500);
				}
				owner.page++;
			} else {
				if (owner.page == 1) {
					owner.showMessage(null, false);
				}
			}
		} finally {
			owner.activity.hideProgress();
			owner.loading = false;
		}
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
		if (adapter != owner.picAdapter) {
			return;
		}
		owner.activity.hideProgress();
		owner.loading = false;
		if (owner.page == 1) {
			owner.showMessageRes(StringResources.lexunwallpaper_click_to_refresh, true);
		}
	}
}
