/*
 * Tap handler for a sent location. ParsedInfo.parse splits the content on a regex that matches the
 * literal |||. Its width, height and name go to ActivityLauncher.startLocationOverlay along with
 * the fixed arguments 0.0F and 1.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.ParsedInfo;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class SendLocationClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageSendLocationItem item;
	SendLocationClickListener(MessageSendLocationItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		ParsedInfo result=new ParsedInfo();
		result=result.parse(bean.content, "\\|\\|\\|");
		ActivityLauncher.startLocationOverlay(0.0F, item.context, 1, result.width, result.height, result.name);
	}
}
