/*
 * Handles a tap on a sent-file item. When the file at the message's keep1 path exists, it opens
 * that file through an intent built by MessageUtils, and a failure to start the activity is only
 * printed.
 */
package com.solrano.message.view;

import android.content.Intent;
import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.util.MessageUtils;

import java.io.File;

class FileSendClickListener implements View.OnClickListener {
	final MessageFileSendItem item;
	private final MessageBean bean;
	
	FileSendClickListener(MessageFileSendItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		File file = new File(bean.keep1);
		// If the file is gone, the tap does nothing.
		if (file != null && file.exists()) {
			try {
				Intent intent = MessageUtils.getFileIntent(bean.keep1);
				item.context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}		
		}
	}
}
