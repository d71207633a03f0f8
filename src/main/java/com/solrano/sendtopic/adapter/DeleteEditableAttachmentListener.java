/*
 * Click listener that EditableAttachmentAdapter puts on each row's delete button, holding the
 * adapter and the attachment bound to that row at that time.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

/**
 * Removes this attachment from the list and tells the handler to refresh.
 */
class DeleteEditableAttachmentListener implements OnClickListener {

	DeleteEditableAttachmentListener(EditableAttachmentAdapter adapter, TopicAttachmentBean attachment){
		this.adapter = adapter;
		this.attachment = attachment;
	}
	final EditableAttachmentAdapter adapter;
	private final TopicAttachmentBean attachment;
	
	/**
	 * List.remove(Object) drops the first entry equal to attachment and does nothing if there is
	 * none; message 7 is sent either way.
	 */
	@Override
	public void onClick(View v) {
		// Removal is by object, so whichever row bound this instance last loses it.
		adapter.attachments.remove(attachment);
		// The list changes here but the adapter does not call notifyDataSetChanged itself; the
		// handler receiving message 7 must.
		adapter.handler.sendEmptyMessage(7);
	}

}
