/*
 * Tap handler for a sent attachment. When the file named by keep1 exists, it opens PictureActivity
 * with that single path.
 */
package com.solrano.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.PictureActivity;

import java.io.File;
import java.util.ArrayList;

class AttachSendClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageAttachSendItem item;
	AttachSendClickListener(MessageAttachSendItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		File managerfile = new File(bean.keep1);
		// Neither msgtype nor keep3 is checked here; whether the file exists on disk is the only
		// condition.
		if (managerfile != null && managerfile.exists()) {
			Intent intent = new Intent(item.context, PictureActivity.class);
			Bundle bundle = new Bundle();
			// Index 0 selects the only entry of the filePath list.
			bundle.putInt("index", 0);
			ArrayList<String> arraylist = new ArrayList<String>();
			arraylist.add(bean.keep1);
			bundle.putStringArrayList("filePath", arraylist);
			intent.putExtras(bundle);
			item.context.startActivity(intent);
		}
	}
}
