/*
 * Click handler for a sent file message that reloads the attachment by item number and opens its
 * local file with the intent from MessageUtils.getFileIntent. A missing file shows a short toast
 * instead, and a failure to start the activity is only printed.
 */
package com.solrano.message.chatroom.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

import java.io.File;

final class FileSendClickListener implements View.OnClickListener {

	final ChatRoomMessageFileSendItem item;
	private final ChatroomMsgBeanAttach attach;
	
	FileSendClickListener(
			final ChatRoomMessageFileSendItem chatRoomMessageFileSendItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageFileSendItem;
		this.attach = attach;
	}
	
	@Override
	public void onClick(View v) {
		ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
		// Reading the row again picks up a local path stored after this listener was created.
		ChatroomMsgBeanAttach nowattach = dao.getOne(attach.itemno);
		File file = new File(nowattach.localpath);
		if (file != null && !file.exists()) {
			Toast.makeText(item.context, StringResources.chat_room_file_not_exist_label,
					Toast.LENGTH_SHORT).show();
		} else if(file != null){
			try {
				// 打开文件
				Intent intent = MessageUtils.getFileIntent(nowattach.localpath);
				// startActivity can throw when no activity matches the intent; the catch keeps
				// that from escaping the click.
				item.context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
}
