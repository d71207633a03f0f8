/*
 * AsyncTask around one server call. onPreExecute shows a request toast. doInBackground sends the
 * user id from params[0] to PushSettingApi.setPushSetting. onPostExecute closes the loading
 * dialog, then either finishes the activity on result 1 or shows the failure text in an
 * auto-dismissing dialog.
 */
package com.solrano.message.message;

import android.os.AsyncTask;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.lexunframemessageback.PushSettingApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * Blocks one user's messages (push flag 2); on success the screen closes back to the list.
 */
class AddUnreceiveTask extends AsyncTask<Integer, Void, BaseJsonBean> {
	final MessageAddUnreceiveActivity activity;

	AddUnreceiveTask(MessageAddUnreceiveActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);
	}

	@Override
	protected BaseJsonBean doInBackground(Integer... params) {
		// execute must be given a user id: with no arguments, params[0] throws
		// ArrayIndexOutOfBoundsException.
		return PushSettingApi.setPushSetting(params[0], 2, "", activity.context);
	}

	@Override
	protected void onPostExecute(BaseJsonBean result) {
		// The loading dialog is dismissed before the finishing check, so it closes even when the
		// screen is already going away.
		LoadingDialog.dismissLoading();
		// A finishing activity is not used to host a new dialog.
		if (activity.isFinishing()) {
			return;
		}
		if (result != null && result.result == 1) {
			activity.finish();
		} else {
			// Uses the server's msg when it is non-empty; otherwise, including when the call
			// returned null, it uses the failure string resource.
			String msg = result != null && result.msg != null && result.msg.length() > 0 ? result.msg
					: activity.getString(StringResources.message_unreceive_failure_label);
			AutoDismissDialog dialog = new AutoDismissDialog(activity.context, 0.5f, 0,
					DrawableResources.messager_ico120_tip, msg);
			// 2000 ms, the same delay the alert tips use.
			dialog.setDelay(2000L);
			dialog.show();
		}
	}
}
