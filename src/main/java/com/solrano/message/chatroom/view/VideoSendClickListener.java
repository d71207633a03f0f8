/*
 * Plays a tapped sent video from its local file once its upload state is 2, after reading the
 * message again. A missing file shows a toast.
 */
package com.solrano.message.chatroom.view;

import android.view.View;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

import java.io.File;

class VideoSendClickListener implements View.OnClickListener {
	final ChatRoomMessageVideoSendItem item;
	private final ChatroomMsgBeanAttach attach;

	VideoSendClickListener(ChatRoomMessageVideoSendItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
		// A missing database row ignores the tap.
		ChatroomMsgBeanAttach model = dao.getOne(attach.itemno);
		if (model == null) {
			return;
		}
		
		File file = new File(model.localpath);
		if (file != null && !file.exists()) {
			Toast.makeText(item.context,
					StringResources.chat_room_file_not_exist_label,
					Toast.LENGTH_SHORT).show();
			return;
		}

		int uploadstate = model.uploadstate;
		if (file != null && file.exists()) {
			// Any other state leaves the tap without effect, even when the file exists.
			if (uploadstate == 2) {
				MessageUtils.playVideo(model.localpath,
						item.context);
				// 打开视频文件
			}
		}

	}
}
