/*
 * Main-thread handler for an attachment fragment: on message code 7 it puts an empty placeholder
 * bean into an empty local attachment list, then reattaches the local adapter.
 */
package com.solrano.sendtopic.post;

import android.os.Handler;
import android.os.Message;

import com.solrano.sjgslib.bean.TopicAttachmentBean;

public class AttachmentHandler extends Handler {
	final AttachmentFragment owner;

	public AttachmentHandler (AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 7) {
			// The size check comes first so the list never ends up with more than one placeholder.
			if (owner.localAttachments.size() <= 0) {
				owner.localAttachments.add(new TopicAttachmentBean());// 列表为空时放入一个空项
			}
			owner.localAttachList.setAdapter(owner.localAdapter);
		}
	}
}
