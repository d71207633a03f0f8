/*
 * Opens a location overlay for a tapped sent location message, passing the width, height and name
 * parsed from its stored content.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.ParsedInfo;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.launcher.ActivityLauncher;

class LocationSendClickListener implements View.OnClickListener {
	final ChatRoomMessageSendLocationItem item;
	private final ChatroomMsgBeanAttach attach;

	LocationSendClickListener(ChatRoomMessageSendLocationItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		String content = attach.content;
		// The regex escapes each bar, so the content is split on the literal text |||.
		ParsedInfo parsedInfo = new ParsedInfo().parse(content, "\\|\\|\\|");

		ActivityLauncher
				.startLocationOverlay(0.0F, item.context,
						1, parsedInfo.width,
						parsedInfo.height, parsedInfo.name);

	}
}
