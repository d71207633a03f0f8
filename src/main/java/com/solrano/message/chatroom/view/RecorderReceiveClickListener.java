/*
 * Click handler for a received voice message that reloads the attachment and branches on its
 * stored upload state. States other than 1 and 2 submit an uploader task. State 2 with an existing
 * file and message type 2 toggles playback on the shared VoicePlayer. Starting playback posts the
 * button's background animation to start, then registers a completion listener that stops it.
 */
package com.solrano.message.chatroom.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.solrano.message.lexunframemessageback.AttachUploader;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.dao.ChatroomMsgDao;
import com.solrano.message.voice.VoicePlayer;
import com.solrano.parts.ViewIds;

import java.io.File;

final class RecorderReceiveClickListener implements View.OnClickListener {
	final ChatRoomMessageRecorderReceiveItem item;
	private final ChatroomMsgBeanAttach attach;
	
	RecorderReceiveClickListener(
			final ChatRoomMessageRecorderReceiveItem chatRoomMessageRecorderReceiveItem,
			final ChatroomMsgBeanAttach attach) {
		item = chatRoomMessageRecorderReceiveItem;
		this.attach = attach;
	}

	@Override
	public void onClick(View v)  {
		try {
			String localpath = attach.localpath;
			ChatroomMsgDao dao = new ChatroomMsgDao(item.context);
			ChatroomMsgBeanAttach nowattach = dao.getOne(attach.itemno);
			String msgpath = nowattach.localpath;
			int uploadstate = nowattach.uploadstate;
			if (uploadstate != 2 && uploadstate != 1) {
				TaskExecutor.getInstance(item.context).submitSend(
						new AttachUploader(item.context, nowattach));
			} else {
				File file = new File(nowattach.localpath);
				if (file != null && file.exists()) {
					if (nowattach.msgtype == 2 && uploadstate == 2) {
						// The player is one shared instance, so clicking any voice message while
						// another plays only stops that playback, and a second click is needed to
						// play this one.
						if (VoicePlayer.getInstance().isPlaying()) {
							VoicePlayer.getInstance().stop();
						} else {
							VoicePlayer.getInstance().stop();
							ImageButton imag = (ImageButton) item.contentLayout.findViewById(ViewIds.id_img_add);
							// The button's background must be an AnimationDrawable; any other type
							// makes this cast throw.
							AnimationDrawable animation = (AnimationDrawable) imag.getBackground();
							// Posting runs the start from the button's message queue after this
							// click returns, not inside the handler.
							imag.post(new AnimationStartRunnable(this, animation));
							
							// 注册监听，播放结束时停止动画效果
							VoicePlayer.getInstance().setOnCompletionListener(new PlaybackCompletionListener(this, animation));
							// The path played comes from the reloaded row, not the captured
							// attachment.
							VoicePlayer.getInstance().play(msgpath);

						}
					}
				}
			}
		} catch (Exception ex) {

		}

	}
	
}
