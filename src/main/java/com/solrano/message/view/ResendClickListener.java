/*
 * Resend handler. It reloads the message by rid and reads keep3 as an integer, using 0 when that
 * fails. State 4 shows a failure toast and hides the button. States 3 or 5, or empty content,
 * upload the keep1 file again. Anything else goes to MsgServiceControl.checkMessage.
 */
package com.solrano.message.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframemessageback.UploadManager;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.parts.StringResources;

class ResendClickListener implements View.OnClickListener {
	private final MessageBean bean;
	final MessageBaseItem item;
	ResendClickListener(MessageBaseItem item, MessageBean bean) {
		this.item = item;
		this.bean = bean;

	}

	public void onClick(View view) {
		MessageDao dao=new MessageDao(item.context);
		MessageBean mb=dao.getMessageByRid(Integer.valueOf(bean.rid.toString()).intValue());
		int state = 0;
		try {
			state = Integer.parseInt(mb.keep3);
		} catch (Exception e) {
			
		}
		int msgtype=mb.msgtype;
		if (state == 4) {
			Toast.makeText(item.context, item.context.getText(StringResources.message_resend_failure_label),
					Toast.LENGTH_SHORT).show();
			view.setVisibility(View.GONE);
			return;
		}
		String cont=mb.content;
		if (state == 3 || state == 5 || cont == null
				|| TextUtils.isEmpty(cont)) {
			// The label stays empty for any msgtype other than 2, 3, 4 and 10.
			String s = "";
			if (msgtype == 2) {
				s = "[语音]";
			} else if (msgtype == 3) {
				s = "[图片]";
			} else if (msgtype == 4) {
				s = "[视频]";
			} else if (msgtype == 10) {
				s = "[文件]";
			}

			UploadManager uploadmanager = UploadManager.getInstance(item.context);
			// The upload needs a positive rid and a msgtype above 1; otherwise nothing happens and
			// the button stays visible.
			if (uploadmanager != null && bean.rid > 0 && msgtype > 1) {
				uploadmanager.uploadFile(mb.keep1, s, mb.senderid, mb.rid+"");
				view.setVisibility(View.GONE);
			}
			// Returning here keeps the upload path away from checkMessage.
			return;
		}
		try {
			MsgServiceControl.getInstance(item.context.getApplicationContext()).checkMessage(mb, AppConfig.appType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
