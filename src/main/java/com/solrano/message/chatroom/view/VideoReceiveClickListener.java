/*
 * Acts on a tapped received video according to its upload state. State 1 marks the send done and
 * stores state 3. Any state other than 1 or 2 stores state 1 and queues an upload. State 2 plays
 * the local file. Each state change is written to the database and passed to the chat activity's
 * replaceAttach.
 */
package com.solrano.message.chatroom.view;

import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.AttachUploader;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.MessageUtils;

import java.io.File;

class VideoReceiveClickListener implements View.OnClickListener {
	final ChatRoomMessageVideoReceiveItem item;
	private final ChatroomMsgBeanAttach attach;

	VideoReceiveClickListener(ChatRoomMessageVideoReceiveItem item,
			ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		// Errors, including a host that is not a chat detail activity, are swallowed, so the tap
		// does nothing further.
		try {
			ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
			ChatroomMsgBeanAttach model = dao.getOne(attach.itemno);

			if (model != null) {
				String localfilepath = model.localpath;

				int uploadstate = model.uploadstate;
				if (uploadstate == 1) {
					// 取消上传
					TaskExecutor.getInstance(item.context).markSendDone(model.itemno.intValue());
					model.uploadstate = 3;
					dao.updateUploadInfo(model);
					if (item.activity != null) {
						((ChatRoomChatDetailAct) item.activity).replaceAttach(model);
					}

				} else if (uploadstate != 2) {
					// State 1 is saved and handed to the activity before the upload is submitted,
					// so the row already shows that state when the task is queued.
					model.uploadstate = 1;
					dao.updateUploadInfo(model);
					if (item.activity != null) {
						((ChatRoomChatDetailAct) item.activity).replaceAttach(model);
					}
					TaskExecutor.getInstance(item.context).submitSend(
							new AttachUploader(item.context, model));

				} else {
					File file = new File(model.localpath);
					if (file != null && file.exists()) {
						// Here uploadstate is always 2, so only the message type decides; only
						// type 4 plays.
						if (model.msgtype == 4
								&& uploadstate == 2) {
							MessageUtils
									.playVideo(model.localpath,
											item.context);
							// 打开视频文件
						}
					}
				}
			}

		} catch (Exception e) {
		}

	}
}
