/*
 * Resends the bound message through the MsgServiceControl instance, fetched with the application
 * context. It passes AppConfig.appType, the login token copied in by LoginInfoSyncer, and 0 as the
 * last argument.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

class MessageListItemResendClickListener implements View.OnClickListener{

	final MessageListItem item;
	private final MessageBean bean;

	MessageListItemResendClickListener(MessageListItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		MsgServiceControl control = MsgServiceControl.getInstance(item.context
				.getApplicationContext());
		control.sendMessageWithTag(bean, AppConfig.appType,
				0);
	}
	
}
