/*
 * Handles a tap on a received attachment row by reading the message again from the database, then
 * either opening the picture viewer or queuing an upload. Upload states 1 and 2 take the
 * local-file branch, and every other state submits an AttachUploader to the shared TaskExecutor.
 * Only a type 3 message in state 2 whose file exists opens the viewer.
 */
package com.solrano.message.chatroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.AttachUploader;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.message.PictureActivity;

import java.io.File;
import java.util.ArrayList;

class AttachReceiveClickListener implements View.OnClickListener {
	final ChatRoomMessageAttachReceiveItem item;
	private final ChatroomMsgBeanAttach attach;

	AttachReceiveClickListener(ChatRoomMessageAttachReceiveItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		// Any exception, such as a missing database row, is swallowed, and the tap then does
		// nothing.
		try {
			ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
			// Looks the message up by item number so the tap sees its current upload state, not
			// the state captured when the row was bound.
			ChatroomMsgBeanAttach model = dao.getOne(attach.itemno);
			String localfilepath = model.localpath;

			int uploadstate = -1;
			try {
				uploadstate = model.uploadstate;
			} catch (Exception e) {
			}

			// States 1 and 2 never resubmit an upload, so a state 1 row, or a message that is not
			// type 3, does nothing in this branch.
			if (uploadstate == 2
					|| uploadstate == 1) {
				File file = new File(model.localpath);

				if (file != null && file.exists()) {
					if (model.msgtype == 3
							&& uploadstate == 2) {
						// 放大图片，

						if (item.activity != null) {
							ChatRoomChatDetailAct curContext = (ChatRoomChatDetailAct) item.activity;
						}

						Intent mIntent = new Intent(item.context,
								PictureActivity.class);
						Bundle mBundle = new Bundle();
						// The viewer gets a list holding one path and opens at index 0.
						mBundle.putInt("index", 0);
						ArrayList<String> temppath = new ArrayList<String>();
						temppath.add(localfilepath);
						mBundle.putStringArrayList("filePath", temppath);
						mIntent.putExtras(mBundle);

						item.context.startActivity(mIntent);
						return;
					}

				}
			} else {
				TaskExecutor.getInstance(item.context).submitSend(
						new AttachUploader(item.context, model));

			}

		} catch (Exception e) {
		}

	}
}
