/*
 * Submits feedback as an AsyncTask. onPreExecute reads and trims contentEdit into text and shows a
 * loading dialog unless the text is blank. doInBackground sends the text with FeedbackRequest.
 * onPostExecute dismisses the dialog and shows a happy or sad notice with the result message, and
 * after success it closes the activity two seconds later.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.os.Handler;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.network.FeedbackRequest;
import com.solrano.message.friendlib.pagebean.BasePageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class SuggestionSubmitTask extends AsyncTask<Integer, BasePageBean, BasePageBean> {

	/**
	 * Set by onPreExecute on the UI thread before doInBackground reads it.
	 */
	String text = null;
	final MineSuggestionActivity activity;
	
	SuggestionSubmitTask(MineSuggestionActivity activity)
	{
		this.activity=activity;
	}

	@Override
	protected BasePageBean doInBackground(Integer... params) {
		// Blank text skips the request and yields null, so onPostExecute only dismisses the dialog
		// and shows no notice.
		if ("".equals(text)) {
		} else {
			FeedbackRequest request = new FeedbackRequest(activity.context11);
			return request.submitFeedback(text);
		}
		return null;
	}

	@Override
	protected void onPostExecute(BasePageBean result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		if (result != null) {
			int image = 0;
			// 请求提交成功
			if (result.errortype == 0) {
				image = DrawableResources.messager_ico120_happy;
				// 延时关闭当前界面，让用户读完提示信息
				new Handler().postDelayed(new SuggestionFinishActivityRunnable(this), 2 * 1000);
			} else {
				// 请求提交失败
				image = DrawableResources.messager_ico120_sad;
			}
			FriendUiUtils.showTimedNotice(activity.context11, 0.7f, 2 * 1000, image, result.msg);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 获取提交的内容，去掉空格，并判断它是否为空
		text = activity.contentEdit.getText().toString().trim();
		if (!"".equals(text)) {
			LoadingDialog.showLoading(activity.context11, activity.getString(StringResources.friend_downdload_data), true);
		}
	}
}
