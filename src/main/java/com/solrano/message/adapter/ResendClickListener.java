/*
 * Resends one failed group-send message when its resend button is clicked. It reloads the stored
 * message by the bean's msgrid and picks a path from the message type and the number held in
 * keep3. Type 1 only hides the button, tag 4 shows a failure toast, file tags or blank content go
 * to the upload manager, and other messages go to the message service. The button is hidden on
 * every path except an upload that does not start.
 */
package com.solrano.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.UploadManager;
import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.parts.StringResources;

/**
 * 类描述：重新发送点击监听器
 */
class ResendClickListener implements OnClickListener
{
	private final GroupSendMessageBean bean;
	final GroupSendStatusAdapter adapter;
	
	ResendClickListener(GroupSendStatusAdapter adapter, GroupSendMessageBean bean) 
	{
		this.adapter = adapter;
		this.bean = bean;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		MessageDao msgDao = new MessageDao(v.getContext());
		MessageBean msg = msgDao.getMessageByRid(bean.msgrid);
		// keep3 is parsed as an integer tag; a missing or non-numeric value leaves it at 0, which
		// then falls to the content check.
		int filetag = 0;
		try {
			filetag = Integer.parseInt(msg.keep3);
		} 
		catch (Exception ex) {
		}
		int fileType = msg.msgtype;
		if (fileType == 1) {
			v.setVisibility(View.GONE);
		}
		else if (filetag == 4) {
			Toast.makeText(v.getContext(), v.getContext().getText(StringResources.message_resend_failure_label), 0).show();
			v.setVisibility(View.GONE);
		}
		else {
			String content = msg.content;
			// Tags 3 and 5, or blank content, take the upload path; for example a voice message
			// (type 2) with tag 3 uploads keep1 with the voice label.
			if (filetag == 3 || filetag == 5 || content == null || TextUtils.isEmpty(content)) {
				String strType = "";
				if (fileType == 2) {
					strType = "[语音]";
				}
				else if (fileType == 3) {
					strType = "[图片]";
				}
				else if (fileType == 4) {
					strType = "[视频]";
				} 
				else if (fileType == 10) {
					strType = "[文件]";
				}
				UploadManager um = UploadManager.getInstance(v.getContext());
				// An upload starts only with a manager, a positive bean rid and a type above 1; a
				// type with no label, such as 5, uploads with an empty label.
				if (um != null && bean.rid > 0 && fileType > 1) {
					um.uploadFile(msg.keep1, strType, msg.senderid, msg.rid + "");
					v.setVisibility(View.GONE);
				}
			}
			else {
				try {
					MsgServiceControl serviceCenter = MsgServiceControl.getInstance(v.getContext().getApplicationContext());
					// Any exception from sending is printed, and the button is still hidden.
					serviceCenter.sendMessageWithTag(msg, AppConfig.appType);
				} 
				catch (Exception ex) {
					ex.printStackTrace();
				}
				v.setVisibility(View.GONE);
			}
		}
	}
}
