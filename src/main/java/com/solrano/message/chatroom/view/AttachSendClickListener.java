/*
 * Opens the picture viewer for a tapped sent attachment, using the local path from a fresh
 * database read, and shows a short toast instead when that file is gone.
 */
package com.solrano.message.chatroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.message.PictureActivity;
import com.solrano.parts.StringResources;

import java.io.File;
import java.util.ArrayList;

class AttachSendClickListener implements View.OnClickListener {
	final ChatRoomMessageAttachSendItem item;
	private final ChatroomMsgBeanAttach attach;

	AttachSendClickListener(ChatRoomMessageAttachSendItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		// Unlike the receive side, this checks neither upload state nor message type, so any
		// existing file opens the viewer.
		ChatroomMsgBeanAttach model = new ChatroomMsgDao(item.context).getOne(attach.itemno);
		File file = new File(model.localpath);
		if (file != null && !file.exists()) {
			Toast.makeText(item.context,
					StringResources.chat_room_file_not_exist_label,
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (file != null) {

			Intent mIntent = new Intent(item.context, PictureActivity.class);
			Bundle mBundle = new Bundle();
			// Index 0 selects the only entry in the one-path list passed as filePath.
			mBundle.putInt("index", 0);
			ArrayList<String> temppath = new ArrayList<String>();
			temppath.add(model.localpath);
			mBundle.putStringArrayList("filePath", temppath);
			mIntent.putExtras(mBundle);

			item.context.startActivity(mIntent);

		}

	}
}
