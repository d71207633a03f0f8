/*
 * Handles taps on a received location message. It reloads the message by rid and queues a download
 * when the status is unset. Once the file exists and the status is 2 for msgtype 5, it swaps the
 * stored message into the host screen and opens the location view.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.ParsedInfo;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;

import java.io.File;

/**
 * 地图消息点击事件
 */
class ReceiveLocationClickListener implements View.OnClickListener {
	final MessageReceiveLocationItem parent;
	private final MessageBean  bean ;
	
	ReceiveLocationClickListener(MessageReceiveLocationItem parent,
			MessageBean  bean) {
		this.parent = parent;
		this.bean =  bean;
	}

	@Override
	public void onClick(View v) {
		try {

			String path = bean.keep1;

			// Reading the row again from MessageDao picks up status and path changes made after
			// the row was bound.
			MessageBean mymsg = new MessageDao(parent.context)
					.getMessageByRid(Integer.valueOf(bean.rid.toString())
							.intValue());
			path = mymsg.keep1;
			// 根据这条消息的状态码进行相应的操作
			int status = -1;
			try {
				// A missing or non-numeric keep3 leaves status at -1, which is handled the same as
				// not downloaded.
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
					try {
						// 地图消息，直接跳转到地图
						if (mymsg.msgtype == 5 && status == 2) {
							// 地图
							if ((MessageDetailActivity) parent.activity != null) {
								((MessageDetailActivity) parent.activity)
										.replaceMessage(mymsg);
							}
							// 将地点信息进行解析
							ParsedInfo result = new ParsedInfo()
									.parse(bean.content, "\\|\\|\\|");
							// The place fields come from the originally bound bean's content,
							// split on a literal triple pipe. Any failure here is swallowed and
							// the tap does nothing.
							ActivityLauncher.startLocationOverlay(0,
									parent.context, 1, result.width,
									result.height, result.name);

						}
					} catch (Exception e) {
					}

				}

			}
		} catch (Exception e) {
		}
	}
	
}
