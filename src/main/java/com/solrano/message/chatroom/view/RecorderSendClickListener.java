/*
 * Toggles playback of a sent voice message on tap. A missing file shows a toast, a playing player
 * is stopped, and otherwise the button's frame animation starts and the file plays. The start is
 * posted to the button, and a completion listener stops the animation, tying both helper classes
 * to the shared VoicePlayer.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.voice.VoicePlayer;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.File;

class RecorderSendClickListener implements View.OnClickListener {
	final ChatRoomMessageRecorderSendItem item;
	private final ChatroomMsgBeanAttach attach;

	RecorderSendClickListener(ChatRoomMessageRecorderSendItem item, ChatroomMsgBeanAttach model) {
		this.item = item;
		attach = model;
	}

	@Override
	public void onClick(View v) {
		// Any exception, including a missing row or a button background that is not an
		// AnimationDrawable, is swallowed.
		try {
			ChatroomMsgBeanAttach model = new ChatroomMsgDao(item.context).getOne(attach.itemno);
			int uploadstate = model.uploadstate;
			File file = new File(model.localpath);
			if (file != null && !file.exists()) {
				Toast.makeText(item.context,
						StringResources.chat_room_file_not_exist_label,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Only type 2 messages in upload state 2 play; every other state ignores the tap.
			if (uploadstate == 2 && attach.msgtype == 2) {
				if (file != null && file.exists()) {
					if (VoicePlayer.getInstance().isPlaying()) {
						VoicePlayer.getInstance().stop();
					} else {
						// Stop runs before the new completion listener and file are set.
						VoicePlayer.getInstance().stop();

						ImageButton btn = (ImageButton) item.bodyLayout
								.findViewById(ViewIds.id_img_add);
						final AnimationDrawable anim = (AnimationDrawable) btn
								.getBackground();
						// Posting defers the start to the button's message queue, after the
						// current click handling returns.
						btn.post(new AnimationStartTask(this, anim));
						VoicePlayer.getInstance().setOnCompletionListener(
								new AnimationStopListener(this, anim));

						VoicePlayer.getInstance().play(model.localpath);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
