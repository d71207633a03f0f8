/*
 * Takes a loaded page of friends into AtPersonAct: the list goes to the adapter, and maxPage and
 * the page label are updated.
 */
package com.solrano.htc;

import com.solrano.common.util.ToastUtils;
import com.solrano.htc.task.LoadCallback;
import com.solrano.sjgslib.pagebean.AtPersonPageBean;

/** Shows a page of friends and the page count. */
class FriendLoadCallback implements LoadCallback<AtPersonPageBean> {
	final AtPersonAct activity;

	FriendLoadCallback(AtPersonAct activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(AtPersonPageBean result) {
		// On failure the friends and page label already shown stay as they were.
		if (result == null || result.errortype != 0) {
			ToastUtils.showShortToast(activity, result == null ? "获取数据失败" : result.msg);
			return;
		}
		activity.adapter.setFriends(result.listfri);
		// Ceiling division with a floor of 1: a total of 0 gives 1 page, and 25 with size 10 gives
		// 3, so the label never reads n/0.
		activity.maxPage = Math.max(1, (result.total + activity.pageSize - 1) / activity.pageSize);
		activity.pageLabel.setText(activity.page + "/" + activity.maxPage);
	}
}
