/*
 * Called with the reply to a pro/con vote. On a usable reply it shows the server message, writes
 * both sides' totals as "N人" and redraws the bar. Other non-null replies only show their message,
 * and start, error and cancel are ignored.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

/**
 * Applies a vote reply to the VoteItem that sent it. It reads list index 0 as left and index 1 as
 * right, matching the order used in VoteItem.
 */
class ProConVoteCallback implements Callback<VotePageBean> {
	final VoteItem item;
	
	ProConVoteCallback(VoteItem item) {
		this.item = item;
	}

	@Override
	public void onStart() {
		// do nothing
	}

	@Override
	public void onError(LoadException e) {
		// do nothing
	}

	@Override
	public void onSuccess(VotePageBean object) {
		// 返回信息错误或者没有了数据时只提示消息
		if (object != null && object.list != null
				&& object.list.size() > 1 && object.errortype == 0) {
			// At least two entries are required because both index 0 and index 1 are read.
			ToastUtil.showToast(item.activity, object.msg);
			item.leftVotesView.setText(object.list.get(0).votetotal + "人");
			item.rightVotesView.setText(object.list.get(1).votetotal + "人");
			// As in VoteItem, the bar maximum is the reply's overall total and the progress is the
			// left count.
			item.progressBar.setMax(object.votetotal);
			// e.g. a left count of 30 out of a total of 50 fills the bar to 30/50, i.e. 60%.
			item.progressBar.setProgress(object.list.get(0).votetotal);
		} else if (object != null) {
			ToastUtil.showToast(item.activity, object.msg);
		}
	}

	
	@Override
	public void onCancel() {
		// do nothing
	}

}
