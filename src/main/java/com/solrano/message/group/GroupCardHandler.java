/*
 * Acts on group-card results on the handler's thread, keyed by msg.what. Code 1 shows a clear-chat
 * notice, and 2 re-enables both buttons and goes back. Code 3 shows a text dialog that finishes
 * the activity when it closes, and 4 shows a text notice and re-enables disbandView. Codes 5 to 7
 * come from IconUploadCallback and close the loading dialog. Unlisted codes are ignored.
 */
package com.solrano.message.group;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.socketuploadfile.bean.UploadResult;

class GroupCardHandler extends Handler {

	final GroupCardHostAct activity;

	GroupCardHandler(GroupCardHostAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:// 清空聊天记录
			FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
					DrawableResources.messager_ico120_tip,
					activity.context
							.getString(StringResources.message_clear_chat_success));
			activity.cleanRecordView.setEnabled(true);
			break;
		case 2:
			activity.cleanRecordView.setEnabled(true);
			activity.disbandView.setEnabled(true);
			activity.onBackPressed();
			break;
		case 3:
			String str = "";
			// A null obj casts without error and gives null text; only a non-String obj falls back
			// to the default label.
			try {
				str = (String) msg.obj;
			} catch (Exception e2) {
				e2.printStackTrace();
				str = activity.context
						.getString(StringResources.groups_text_del_group_success_label);
			}
			try {
				AutoDismissDialog dialog = new AutoDismissDialog(
						activity.context, 0.5f, 0, DrawableResources.messager_ico120_tip,
						str);
				dialog.setDelay(2000);
				dialog.setDismissCallback(new DialogDismissListener(this));
				// No dialog is shown while the activity is finishing, so DialogDismissListener
				// never runs in that case.
				if(!activity.isFinishing()){
					dialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case 4:
			String s = "";
			try {
				s = (String) msg.obj;
			} catch (Exception e1) {
				e1.printStackTrace();
				s = activity.context
						.getString(StringResources.groups_text_del_group_failure_label);
			}
			FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
					DrawableResources.messager_ico120_tip, s);
			activity.disbandView.setEnabled(true);

			break;
		case 5:
			final UploadResult result = (UploadResult) msg.obj;
			LoadingDialog.dismissLoading();

			// Rebinds the header from groupBean rather than from the upload result carried in obj.
			activity.groupHeader.bind(activity.groupBean);
			
			break;
		case 6:// 上传失败
			LoadingDialog.dismissLoading();
			break;
		case 7:// 修改失败
			LoadingDialog.dismissLoading();
			FriendUiUtils
					.showTimedNotice(
							activity.context,
							0.7f,
							2000,
							DrawableResources.messager_ico120_tip,
							activity.context
									.getString(StringResources.message_text_modify_group_icon_failure_label));
			break;
		}
	}
}
