/*
 * Applies a vote reply to a TwoButtonVoteWidget. On success it shows the message and relabels each
 * button as its option title plus the returned count; start, error and cancel do nothing.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

/**
 * Handles the vote reply for a TwoButtonVoteWidget, updating its two button counts on success.
 */
class TwoButtonVoteResultCallback implements Callback<VotePageBean> {
	
	final TwoButtonVoteWidget owner;

	TwoButtonVoteResultCallback(TwoButtonVoteWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(LoadException e) {
	}
	
	@Override
	public void onCancel() {}

	@Override
	public void onSuccess(VotePageBean bean) {
		// Counts are refreshed only for errortype 0 with a non-empty list; any other reply just
		// shows its message.
		if (bean != null && bean.list != null && bean.list.size() > 0&& bean.errortype == 0) {
			ToastUtil.showToast(owner.activity, bean.msg);
			
			// The title comes from the widget and the count from the reply, e.g. "Yes" and
			// votetotal 7 give "Yes(7)". A reply exists only if onClick sent a vote, which needs
			// themeIds, and bindData sets themeIds only when widgetssublist has two or more
			// entries.
			owner.sacrificeButton.setText(owner.entity.widgetssublist.get(0).pictitle + "(" + bean.list.get(0).votetotal +")");  
			// Index 1 is read only when the list holds a second entry.
			if (bean.list.size() > 1) {
				owner.mayButton.setText(owner.entity.widgetssublist.get(1).pictitle + "(" + bean.list.get(1).votetotal +")");  
			}
			
		} else if (bean != null) {
			ToastUtil.showToast(owner.activity, bean.msg);
		}
	}
}
