/*
 * Flips the isshow flag of the attachment in the clicked view's tag and redraws, which shows or
 * hides that row's show icon.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class ToggleShowListener implements OnClickListener {
	final TopicAttachmentAdapter owner;

	ToggleShowListener(TopicAttachmentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		TopicAttachmentBean tb = (TopicAttachmentBean) v.getTag();
		// Any value other than 1 becomes 1.
		tb.isshow = tb.isshow == 1 ? 0 : 1;
		owner.notifyDataSetChanged();
	}
}
