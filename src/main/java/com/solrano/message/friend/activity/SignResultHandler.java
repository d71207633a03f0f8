/*
 * Handles the end of a signature upload. It dismisses the loading dialog and reads
 * activity.pageBean, which SignUploadRunnable fills. On success it shows a happy notice and closes
 * the activity after two seconds; on error it shows a sad notice.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;

class SignResultHandler extends Handler {
	// 保存用户签名结果
	final MinePaperChangeSignActiviy activity;
	SignResultHandler(MinePaperChangeSignActiviy activiy)
	{
		this.activity=activiy;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LoadingDialog.dismissLoading();
		// The message itself carries nothing used here. A null pageBean only dismisses the dialog,
		// with no notice.
		if (activity.pageBean != null && activity.pageBean.errortype == 0) {
			FriendUiUtils.showTimedNotice(activity.context10, 0.7f, 2 * 1000,
					DrawableResources.messager_ico120_happy, activity.pageBean.msg);
			// 等待用户读完提示信息
			new Handler().postDelayed(new HideKeyboardAndFinishRunnable(this), 2000);
		} else if (activity.pageBean != null && activity.pageBean.errortype != 0) {
			// 签名保存失败
			FriendUiUtils.showTimedNotice(activity.context10, 0.7f, 2 * 1000,
					DrawableResources.messager_ico120_sad, activity.pageBean.msg);
			// Runs the activity's changeSignRunnable at 2100 ms, 100 ms after the two-second
			// notice ends.
			new Handler().postDelayed(activity.changeSignRunnable, 2 * 1000 + 100);
		}
	}
}
