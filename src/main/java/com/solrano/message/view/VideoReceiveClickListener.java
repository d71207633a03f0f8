/*
 * Tap handler for a received video. It reloads the record by rid and branches on keep3 read as an
 * integer, with -1 when parsing fails. State 1 marks the rid received in TaskExecutor and stores
 * 3. State 2 plays the keep1 file if it exists and msgtype is 4. Any other state stores 1,
 * refreshes the row and queues a DownloadTask.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.util.MessageUtils;

import java.io.File;

class VideoReceiveClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageVideoReceiveItem item;
	VideoReceiveClickListener(MessageVideoReceiveItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		try {
			MessageDao dao=new MessageDao(item.context);
			MessageBean mb = dao.getMessageByRid(Integer.valueOf(bean.rid.toString())
					.intValue());
			String lr = mb.keep1;
			int state = -1;
			try {
			state = Integer.parseInt(mb.keep3);
			} catch (Exception e) {
			}
			if (state == 1) {
				TaskExecutor.getInstance(item.context).markReceived(mb.rid.intValue());
				// The changed bean is saved first and then given to the activity to replace its
				// displayed copy.
				mb.keep3 = "3";
				dao.updateFileInfo(mb);
				if (item.activity != null) {
					((MessageDetailActivity)item.activity).replaceMessage(mb);
				}
			} else if (state != 2) {
				mb.keep3 = "1";
				dao.updateFileInfo(mb);
				if (item.activity != null) {
					((MessageDetailActivity)item.activity).replaceMessage(mb);
				}
				// The download is queued after state 1 is saved, so a second tap takes the state 1
				// branch.
				TaskExecutor.getInstance(item.context).submitReceive(new DownloadTask(item.context,mb));
			} else {
				File managerfile = new File(mb.keep1);
				if (managerfile != null && managerfile.exists() && mb.msgtype == 4
						&& state == 2) {
					MessageUtils.playVideo(mb.keep1, item.context);
				}
			}
		} catch (Exception e) {
		}
	}
}
