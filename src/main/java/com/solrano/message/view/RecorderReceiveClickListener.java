/*
 * Handles taps on a received voice message. The message is reloaded by rid, and an unset status
 * queues a download. Once the file exists with status 2 and msgtype 2, the tap toggles playback
 * through the shared VoicePlayer while a frame animation runs on the row's button.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.solrano.message.voice.VoicePlayer;
import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.parts.ViewIds;

import java.io.File;

class RecorderReceiveClickListener implements View.OnClickListener {
	final MessageRecorderReceiveItem parent;
	private final MessageBean bean;

	RecorderReceiveClickListener(MessageRecorderReceiveItem parent,
			MessageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		try {
			// 如果是录音类型，判断是否下载，如果下载了，就播放；如果没有，就下载
			// 点击播放录音
			String path = bean.keep1;
			MessageBean mymsg = new MessageDao(parent.context)
					.getMessageByRid(Integer.valueOf(bean.rid.toString())
							.intValue());
			path = mymsg.keep1;
			// 根据这条消息的状态码进行相应的操作
			int status = -1;
			try {
				// An unparseable keep3 leaves status at -1, so the tap queues a download.
				status = Integer.parseInt(mymsg.keep3);
			} catch (Exception e) {
			}
			if (status == -1) {
				// 还没有下载，放入队列中
				TaskExecutor.getInstance(parent.context).submitReceive(
						new DownloadTask(parent.context, mymsg));

			} else {
				// 判断是否已经下载
				File file = new File(mymsg.keep1);
				if (file != null && file.exists()) {

					// 判断是否是录音，如果是，就播放
					try {

						// 语音类型消息播放
						if (mymsg.msgtype == 2 && status == 2) {
							// The player is shared, so a tap while any clip is playing only stops
							// it, even when that clip belongs to another row.
							if (VoicePlayer.getInstance().isPlaying()) {
								// 说明正在播放
								VoicePlayer.getInstance().stop();

							} else {
								// 停止播放
								VoicePlayer.getInstance().stop();
								// 播放
								// 播放动画
								ImageButton imageBtn = (ImageButton) parent.contentLayout
										.findViewById(ViewIds.id_img_add);
								// The button's background must be an AnimationDrawable; any other
								// background throws, and the surrounding catch drops the tap.
								AnimationDrawable numberAnimation = (AnimationDrawable) imageBtn
										.getBackground();

								imageBtn.post(new AnimationStartRunnable(this,
										numberAnimation));

								// The completion listener is handed the same animation before
								// playback starts.
								VoicePlayer.getInstance().setOnCompletionListener(
										new RecorderReceiveAnimationStopListener(this,
												numberAnimation));

								VoicePlayer.getInstance().play(mymsg.keep1);
							}

						}
					} catch (Exception e) {
					}

				}

			}
		} catch (Exception e) {
		}
	}
}
