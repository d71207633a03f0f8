/*
 * Tap handler for a sent video. It plays the keep1 file through MessageUtils.playVideo only when
 * that file exists and keep3 parses to 2.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.util.MessageUtils;

import java.io.File;

class VideoSendClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageVideoSendItem item;
	VideoSendClickListener(MessageVideoSendItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		File managerfile = new File(bean.keep1);
		try {
			// A null or non-numeric keep3 throws NumberFormatException here; it is printed and
			// nothing plays.
			int state = Integer.parseInt(bean.keep3);
			if (managerfile != null && managerfile.exists() && state == 2) {
				MessageUtils.playVideo(bean.keep1, item.context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
