/*
 * Handles a tap on a received attachment. It reloads the record by rid and acts on keep3 read as
 * an integer. A state of 0, or one that cannot be parsed, queues a receive DownloadTask. State 2
 * opens PictureActivity on the keep1 path, but only when that file exists and msgtype is 3. Every
 * other state does nothing, and any exception is swallowed.
 */
package com.solrano.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.message.lexunframemessageback.DownloadTask;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.message.message.PictureActivity;

import java.io.File;
import java.util.ArrayList;

class AttachReceiveClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageAttachReceiveItem item;
	AttachReceiveClickListener(MessageAttachReceiveItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;
	}

	public void onClick(View view) {
		try {
			MessageDao dao=new MessageDao(item.context);
			// The stored record is read again, so the branch follows the current database state
			// rather than the bean captured when the listener was created.
			MessageBean mb = dao.getMessageByRid(Integer.valueOf(bean.rid.toString()).intValue());
			String lr = mb.keep1;
			// Stays -1 when keep3 is null or not a number, and is then treated the same as 0.
			int state = -1;
			
			try {
				state=Integer.parseInt(mb.keep3);
				} catch (Exception ex) {
				}
			if (state == -1 || state == 0) {
				if(state==0)
				{
					System.out.println("之前是木有下载的，点击了才下载");
				}
				TaskExecutor.getInstance(item.context).submitReceive(new DownloadTask(item.context,mb,item.callback,1));
			} else {
				File managerfile = new File(mb.keep1);
				if (managerfile != null && managerfile.exists() && mb.msgtype == 3 && state == 2) {
					if (item.activity != null) {
						MessageDetailActivity activity = (MessageDetailActivity)item.activity;
					}
					Intent intent = new Intent(item.context, PictureActivity.class);
					Bundle bundle = new Bundle();
					// PictureActivity receives a one-entry filePath list, and index 0 points at
					// that single path.
					bundle.putInt("index", 0);
					ArrayList<String> arraylist = new ArrayList<String>();
					arraylist.add(lr);
					bundle.putStringArrayList("filePath", arraylist);
					intent.putExtras(bundle);
					item.context.startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}
}
