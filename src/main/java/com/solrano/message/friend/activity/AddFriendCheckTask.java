/*
 * Runs one add-friend request that carries the typed answer off the UI thread and reports the
 * outcome. onPreExecute reads the answer field and shows a loading dialog. doInBackground sends
 * the request with the friend id passed to execute. onPostExecute dismisses the dialog and shows a
 * timed notice, then after a delay either finishes the screen (errortype 0) or brings the keyboard
 * back.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.os.Handler;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.pagebean.AddFriendWithAnswerPageBean;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class AddFriendCheckTask extends AsyncTask<Integer, Void, AddFriendWithAnswerPageBean> {
	AddFriendCheckTask(FriendCheckActivity activity) {
		owner = activity;
	}
	
	protected AddFriendWithAnswerPageBean requestAddFriend(Integer... params) {
		// With no id or a blank answer no request is sent; showResult then only dismisses the
		// dialog.
		if((params == null) || (params.length < 1) || (keyword == null) || "".equals(keyword.trim()))
			return null;
		
		FriendRequest request = new FriendRequest(owner.context);
		return request.addFriendWithAnswer(params[0], 0, keyword);
	}
	
	protected void showResult(AddFriendWithAnswerPageBean result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		if(result == null)
			return ;
		
		int iconResId = DrawableResources.messager_ico120_sad;
		if(result.errortype == 0) {
			iconResId = DrawableResources.messager_ico120_happy;
			// The 3000 ms finish delay lets the 2000 ms notice run out before the screen closes.
			new Handler().postDelayed(new FinishActivityTask(this), 3000);
		} else {
			new Handler().postDelayed(new HideKeyboardTask(this), 2100);
		}
		FriendUiUtils.showTimedNotice(owner.context, 0.7f, 2000L, iconResId, result.msg);
	}

	@Override
	protected AddFriendWithAnswerPageBean doInBackground(Integer... params) {
		return requestAddFriend(params);
	}

	@Override
	protected void onPostExecute(AddFriendWithAnswerPageBean result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// keyword is read here on the UI thread, before doInBackground reads it on the worker
		// thread.
		keyword = owner.answerEdit.getText().toString();
		LoadingDialog.showLoading(owner.context, owner.getString(StringResources.friend_checking_note_text), true);
	}
	
	final FriendCheckActivity owner;
	String keyword = null;
}
