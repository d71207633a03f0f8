/*
 * Toggles playback of a sent voice message on tap through the shared VoicePlayer, animating the
 * row's button while the clip plays.
 */
package com.solrano.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.solrano.message.voice.VoicePlayer;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.ViewIds;

class VoiceMessageItem implements View.OnClickListener {
	final MessageRecorderSendItem parent;
	private final MessageBean bean;

	VoiceMessageItem(MessageRecorderSendItem parent, MessageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		try {
			// 语音消息点击播放事件
			if (VoicePlayer.getInstance().isPlaying()) {
				// 说明正在播放
				VoicePlayer.getInstance().stop();
				
			} else {
				int status = 0;
				try {
					// A keep3 that is absent or not a number leaves status 0, so nothing plays.
					status = Integer.parseInt(bean.keep3);
				} catch (Exception e) {
				}

				// Both status 2 and msgtype 2 are required; otherwise the tap is ignored.
				if (status == 2 && bean.msgtype == 2) {
					// 停止播放
					VoicePlayer.getInstance().stop();
					// 播放动画
					ImageButton imageBtn = (ImageButton) parent.contentLayout
							.findViewById(ViewIds.id_img_add);
					AnimationDrawable numberAnimation = (AnimationDrawable) imageBtn
							.getBackground();

					// The animation start is posted to the button, and the same animation and
					// button go to the completion listener before playback begins.
					imageBtn.post(new PlayAnimationRunnable(this,
							numberAnimation, imageBtn));

					VoicePlayer.getInstance().setOnCompletionListener(
							new AnimationStopListener(this,
									numberAnimation, imageBtn));

					// 播放
					VoicePlayer.getInstance().play(bean.keep1);

				}
			}

		} catch (Exception e) {
		}
	}
}
