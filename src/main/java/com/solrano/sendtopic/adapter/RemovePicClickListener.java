/*
 * Removes the picture at its bound position from the grid, redraws, and sends message what 10
 * carrying the removed file's localurl to the adapter's handler.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class RemovePicClickListener implements OnClickListener{
	final PicAttachmentAdapter owner;
	private final int position;
	@Override
	public void onClick(View arg0) {
		// Removal is by the index taken when the row was bound.
		owner.items.remove(position);
		owner.notifyDataSetChanged();
		owner.handler.obtainMessage(10,attachment.localurl).sendToTarget();
	}
	private final TopicAttachmentBean attachment;
	RemovePicClickListener(PicAttachmentAdapter owner, int i,
			TopicAttachmentBean attachment) {
		this.owner=owner;
		this.position=i;
		this.attachment=attachment;
	}


}
