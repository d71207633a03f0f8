/*
 * With a nonzero userId, it copies signEdit's text into activity.pendingSign and then takes one of
 * three paths. Blank or unchanged text shows a two-second tip and schedules changeSignRunnable.
 * Any other text shows a loading dialog and starts SignUploadRunnable on a new thread.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 保存签名按钮的响应事件， 如果签名信息修改过，则提交修改的内容，否则给出提示。
 */
class SignSaveClickListener implements View.OnClickListener {

	final MinePaperChangeSignActiviy activity;
	
	SignSaveClickListener(MinePaperChangeSignActiviy activiy) {
		this.activity=activiy;
	}

	@Override
	public void onClick(View v) {

		// A zero userId makes the click do nothing, with no notice.
		if (activity.userId != 0) {
			// pendingSign keeps the untrimmed text that SignUploadRunnable uploads; only the blank
			// check trims it.
			activity.pendingSign = activity.signEdit.getText().toString();
			if ("".equals(activity.pendingSign.trim())) {// 签名为空
				FriendUiUtils.showTimedNotice(activity.context10, 0.7f, 2 * 1000,
						DrawableResources.messager_ico120_tip,
						activity.context10.getString(StringResources.friend_empty_text));
				// changeSignRunnable runs at 2100 ms, 100 ms after the two-second notice closes.
				new Handler().postDelayed(activity.changeSignRunnable, 2 * 1000 + 100);
			} else if (activity.signName != null && activity.signName.equals(activity.pendingSign)) {//签名没有改变
				FriendUiUtils.showTimedNotice(activity.context10, 0.7f, 2 * 1000,
						DrawableResources.messager_ico120_tip, 
						activity.context10.getString(StringResources.friend_no_change_text));
				new Handler().postDelayed(activity.changeSignRunnable, 2 * 1000 + 100);
			} else {
				LoadingDialog.showLoading(activity.context10, activity.context10.getString(StringResources.friend_list_up_load_friend_progress_text), true);
				// 开启上传签名
				new Thread(new SignUploadRunnable(this)).start();
			}

		}
	}


	
}
