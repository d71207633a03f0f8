/*
 * Deletes the topic attachment stored in the clicked view's tag, refreshes the list, and tells the
 * adapter's handler which local file was removed.
 */
package com.solrano.sendtopic.adapter;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

class DeleteAttachmentListener implements OnClickListener {
	final TopicAttachmentAdapter owner;

	DeleteAttachmentListener(TopicAttachmentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		TopicAttachmentBean tb = (TopicAttachmentBean) v.getTag();
		// List.remove(Object) drops the first element equal to the bean.
		owner.attachments.remove(tb);
		owner.notifyDataSetChanged();
		
		Handler handler = owner.handler;
		
		// Message what is 111, and obj is the removed bean's localurl.
		handler.obtainMessage(111,tb.localurl).sendToTarget();
	}
}
