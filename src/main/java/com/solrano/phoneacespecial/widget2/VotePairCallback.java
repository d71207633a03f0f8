/*
 * Applies the reply of a vote request to a VotePairItem's two counters and heart images. onSuccess
 * writes the left and right totals from the reply into the owner's text views and fills the heart
 * on the side chosen by voteIndex. A failed, short or error-typed reply only shows its message.
 * onStart, onError and onCancel do nothing, so a failed load leaves the views as they were.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.parts.DrawableResources;
import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

/**
 * Handles the vote result for a VotePairItem. voteIndex 1 marks the left side, 2 marks the right
 * side, and any other value clears both hearts.
 */
class VotePairCallback implements Callback<VotePageBean> {

	final VotePairItem owner;
	/**
	 * Fixed at construction, so one callback instance always reports the side it was created for.
	 */
	private int voteIndex;

	public VotePairCallback(VotePairItem owner, int voteIndex) {
		this.owner = owner;
		this.voteIndex = voteIndex;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(LoadException e) {
	}

	@Override
	public void onSuccess(VotePageBean entity) {
		// The counts are read from list entries 0 and 1, so a successful reply must hold two
		// entries in left/right order.
		if (entity != null && entity.list != null && entity.list.size() > 1 && entity.errortype == 0) {
			// The reply's message is shown on success too, before the counts are written.
			ToastUtil.showToast(owner.activity, entity.msg);
			// votetotal becomes text by appending an empty string, e.g. 12 shows as "12".
			owner.leftLoveNum.setText(entity.list.get(0).votetotal + "");
			owner.rightLoveNum.setText(entity.list.get(1).votetotal + "");
			if (voteIndex == 1) {
				owner.leftLoveImage.setImageResource(DrawableResources.lx_special_img_redlove);
				owner.rightLoveImage.setImageResource(DrawableResources.lx_special_img_redlove_empty);
			} else if (voteIndex == 2) {
				owner.leftLoveImage.setImageResource(DrawableResources.lx_special_img_redlove_empty);
				owner.rightLoveImage.setImageResource(DrawableResources.lx_special_img_redlove);
			} else {
				owner.leftLoveImage.setImageResource(DrawableResources.lx_special_img_redlove_empty);
				owner.rightLoveImage.setImageResource(DrawableResources.lx_special_img_redlove_empty);
			}

		} else {
			// entity may be null on this branch, in which case no message is shown.
			if (entity != null) {
				ToastUtil.showToast(owner.activity, entity.msg);
			}
		}
	}

	@Override
	public void onCancel() {
	}
}
