/*
 * Receives the result of a vote request sent by VoteItemWidget; only onSuccess does anything.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

class VoteCallback implements Callback<VotePageBean> {
	final VoteItemWidget owner;

	VoteCallback(VoteItemWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(LoadException e) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(VotePageBean result) {
		// Any non-null result shows its msg as a toast. Only an errortype of 0 with a non-empty
		// list also updates the count label, using the first entry's votetotal. A null result does
		// nothing.
		if (result != null && result.list != null && result.list.size() > 0
				&& result.errortype == 0) {
			ToastUtil.showToast(owner.activity, result.msg);
			owner.voteCountView.setText("(" + result.list.get(0).votetotal + "人参与)");
		} else if (result != null) {
			ToastUtil.showToast(owner.activity, result.msg);
		}

	}

}
