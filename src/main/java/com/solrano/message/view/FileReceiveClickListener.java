/*
 * Handles a tap on a received-file item. It reloads the message from the local database by its rid
 * and acts on the transfer state stored as a number in keep3: it cancels a running receive, starts
 * a receive for any file not yet done, or opens a finished file. Changed state is saved through
 * MessageDao, and in the cancel case the detail activity is handed the updated bean. Every
 * exception is swallowed without a trace.
 */
package com.solrano.message.view;

import android.content.Intent;
import android.view.View;

import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.util.MessageUtils;

import java.io.File;

class FileReceiveClickListener implements View.OnClickListener {
	final MessageFileReceiveItem item;
	private final MessageBean bean;
	
	FileReceiveClickListener(MessageFileReceiveItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		try {
			MessageDao messageDao = new MessageDao(item.context);
			int rid = Integer.valueOf(bean.rid.toString());
			// 获得本地保存的bean
			MessageBean localBean = messageDao.getMessageByRid(rid);
			String newFileName = localBean.keep1;
			// -1 stands for a missing or unparsable keep3, and it falls through to the receive
			// branch, so such a message starts a fresh receive.
			int transfering = -1;
			try {				
				transfering = Integer.parseInt(localBean.keep3);
			} catch (Exception e) {
			}
			// State 1 is a receive in progress. It is cancelled and keep3 becomes 3, which is
			// neither 1 nor 2, so a later tap restarts the receive.
			if (transfering == 1) {
				// 取消接收
				TaskExecutor.getInstance(item.context).markReceived(localBean.rid.intValue());
				localBean.keep3 = "3";
				messageDao.updateFileInfo(localBean);
				if (item.activity != null) {
					((MessageDetailActivity)item.activity).replaceMessage(localBean);
				}
			} else if (transfering != 2) {
				// 未接收
				localBean.keep3 = "1";
				// keep3 is saved as 1 before the task is submitted, so a second tap during the
				// download takes the cancel branch.
				messageDao.updateFileInfo(localBean);			
				TaskExecutor.getInstance(item.context).submitReceive(new DownloadTask(item.context, localBean));
			} else {
				// 传输完毕
				File file = new File(localBean.keep1);
				// Only a file that exists at keep1, on a message with msgtype 10, is opened with
				// an intent built from its path.
				if (file != null && file.exists()
						&& localBean.msgtype == 10 &&
						transfering == 2) {
					Intent intent = MessageUtils.getFileIntent(localBean.keep1);
					item.context.startActivity(intent);
				}
			}
		} catch (Exception ex) {
		}
	}
	
}
