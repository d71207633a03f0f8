/*
 * Click handler for a received file message that reloads the attachment by item number and acts on
 * its stored upload state. State 1 is told to the task executor as done and stored as 3. State 2
 * opens the local file when the message type is 10. Any other state is stored as 1 and handed to a
 * new uploader task. Repeated clicks on a row starting at 0 therefore go 0 to 1 with a task
 * submitted, then 3, then 1 with a new task.
 */
package com.solrano.message.chatroom.view;

import android.content.Intent;
import android.view.View;

import com.solrano.message.chatroom.ChatRoomChatDetailAct;
import com.solrano.message.lexunframemessageback.AttachUploader;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.MessageUtils;

import java.io.File;

final class FileReceiveClickListener implements View.OnClickListener {

	final ChatRoomMessageFileReceiveItem item;
	private final ChatroomMsgBeanAttach attach;
	
	FileReceiveClickListener(
			final ChatRoomMessageFileReceiveItem chatRoomMessageFileReceiveItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageFileReceiveItem;
		this.attach = attach;
	}

	@Override
	public void onClick(View v) {
		try {
			ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
			// The row is read again on each click, so the branch follows the state stored by
			// earlier clicks and tasks rather than the snapshot captured with the listener.
			ChatroomMsgBeanAttach nowattach = dao.getOne(attach.itemno);
			String localpath = nowattach.localpath;
			int uploadstate = nowattach.uploadstate;
			if (uploadstate == 1) {
				TaskExecutor.getInstance(item.context).markSendDone(nowattach.itemno.intValue());
				nowattach.uploadstate = 3;
				dao.updateUploadInfo(nowattach);
				// 刷新消息的状态
				if(item.activity != null){
					((ChatRoomChatDetailAct) item.activity).replaceAttach(nowattach);
				}
				
			} else if (uploadstate != 2) {
				// State 1 is saved before the task is submitted, so a click during the transfer
				// takes the first branch.
				nowattach.uploadstate = 1;
				dao.updateUploadInfo(nowattach);
				TaskExecutor.getInstance(item.context).submitSend(
						new AttachUploader(item.context, nowattach));
			} else {

				File file = new File(nowattach.localpath);
				if (file != null && file.exists()) {
					if (nowattach.msgtype == 10 && uploadstate == 2) {
						Intent intent = MessageUtils.getFileIntent(nowattach
								.localpath);
						item.context.startActivity(intent);
					}
				}
			}
		} catch (Exception ex) {

		}
	}
	
}
