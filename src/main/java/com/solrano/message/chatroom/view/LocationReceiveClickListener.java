/*
 * Click handler for a received location message that reloads the attachment and branches on its
 * stored upload state. States other than 1 and 2 submit a new uploader task without changing the
 * stored state. State 2 with an existing local file and message type 5 refreshes the row in the
 * activity and opens the location overlay. State 1 reaches the else branch but fails the inner
 * state test, so such a click does nothing.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.AttachUploader;
import com.solrano.message.lexunframemessageback.ParsedInfo;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;

import java.io.File;

final class LocationReceiveClickListener implements View.OnClickListener {

	final ChatRoomMessageReceiveLocationItem item;
	private final ChatroomMsgBeanAttach attach;
	
	LocationReceiveClickListener(
			final ChatRoomMessageReceiveLocationItem chatRoomMessageReceiveLocationItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageReceiveLocationItem;
		this.attach = attach;
	}

	@Override
	public void onClick(View v) {
		try {
			ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
			ChatroomMsgBeanAttach nowattach = dao.getOne(attach.itemno);
			String localpath = nowattach.localpath;
			int uploadstate = nowattach.uploadstate;
			if (uploadstate != 2 && uploadstate !=  1) {
				TaskExecutor.getInstance(item.context).submitSend(
						new AttachUploader(item.context, nowattach));
			} else {
				File file = new File(nowattach.localpath);
				if (file != null && file.exists()) {
					if (nowattach.msgtype == 5 && uploadstate == 2) {
						// 跳转到地图界面
						if(item.activity != null){
							((ChatRoomChatDetailAct) item.activity).replaceAttach(nowattach);
						}
						// Content is split on the literal "|||", with each pipe escaped for the
						// regular expression; it is read from the attachment captured at
						// construction, not the reloaded row.
						ParsedInfo info = new ParsedInfo().parse(attach.content,"\\|\\|\\|");
						// The parsed width, height and name fields are passed straight through to
						// the overlay launcher.
						ActivityLauncher.startLocationOverlay(0.0F,item.context,1,info.width,info.height,info.name);
						
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
}
