/*
 * Click handler for the options in a push-setting dialog. Each of the two recognised buttons
 * closes the dialog if it is showing and runs a PushSettingTask for the stored setting.
 * message_modify_tips_id uses taskType 2 and message_modify_receive_notips_id uses taskType 1;
 * other ids do nothing.
 */
package com.solrano.message.message;

import android.app.Dialog;
import android.view.View;

import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.parts.ViewIds;

/**
 * 消息发送选择项的点击监听
 */
class PushOptionClickListener implements View.OnClickListener {

	/** Description: activity */

	final MessageUnreceiveActivity activity;

	/** Description: dialog 选择项所在的dialog */
	private final Dialog dialog;

	/** Description: setting 消息发送的设置　*/
	private final PushSettingBean setting;

	PushOptionClickListener(MessageUnreceiveActivity activity, Dialog dialog, PushSettingBean setting) {
		this.activity = activity;
		this.dialog = dialog;
		this.setting = setting;
	}

	@Override
	public void onClick (View v) {
		int viewId = v.getId();

		if (viewId == ViewIds.message_modify_tips_id) {
			// The isShowing check stops dismiss from being called on a dialog that is already
			// closed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			// 执行消息修改任务
			PushSettingTask task = new PushSettingTask(activity, 2, setting);
			task.execute(0);
		} else if (viewId == ViewIds.message_modify_receive_notips_id) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			// 执行消息修改任务
			PushSettingTask task = new PushSettingTask(activity, 1, setting);
			task.execute(0);
		} 
	}
}
