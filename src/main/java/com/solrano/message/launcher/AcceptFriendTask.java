/*
 * Sends a friend-request answer in the background while a non-cancelable progress dialog shows.
 * Only request type 1 does anything. onPreExecute shows the dialog, doInBackground calls the
 * friend request service, and onPostExecute dismisses the dialog and passes the reply's errortype
 * and msg to the listener. The listener must be set before the task finishes to receive anything.
 */
package com.solrano.message.launcher;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.friendlib.pagebean.AcceptFriendPageBean;
import com.solrano.parts.StringResources;

public class AcceptFriendTask extends AsyncTask<Object, Integer, Object> {
	private ProgressDialog progressDialog = null;
	private ResultListener listener;
	private int requestType; // 请求类型int
	private Context context;

	public AcceptFriendTask(Context context, int requestType) {
		this.context = context;
		this.requestType = requestType;
	}

	/**
	 * Any dialog already showing is dismissed first, so at most one progress dialog is held at a
	 * time.
	 */
	public ProgressDialog showProgress(String msg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		progressDialog.setIndeterminate(true);
		// The dialog cannot be cancelled by the user, so it stays until onPostExecute dismisses
		// it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			switch (requestType) {
			case 1:
				// Exactly three arguments are required. Only the first two are read, as Integers
				// holding the friend uid and the state.
				if (arg0 == null || arg0.length != 3) {
					return null;
				}
				// A wrong type or a null here throws inside the try, and the task then yields
				// null.
				int rfuid = (Integer) arg0[0];
				int state = (Integer) arg0[1];

				LoginHelper helper = new LoginHelper(context);
				String token = helper.getToken();
				// A non-empty login token is copied into AppConfig.appType before the request is
				// built.
				if (token != null && !TextUtils.isEmpty(token)) {
					AppConfig.appType = token;
				}

				FriendRequest friendRequest = new FriendRequest(context);
				AcceptFriendPageBean bean = friendRequest.acceptFriend(rfuid,
						state);

				return bean;
			}
		} catch (Exception e) {
		}

		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		dismissProgress();
		// A null result, from bad arguments or a failed request, only dismisses the dialog; the
		// listener is not called.
		if (result == null)
			return;
		switch (requestType) {

		case 1:
			AcceptFriendPageBean bean = (AcceptFriendPageBean) result;
			// The listener is optional; without one the reply is dropped.
			if (listener != null && bean != null) {
				listener.onResult(bean.errortype, bean.msg);
			}
			break;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		switch (requestType) {

		case 1:
			// 发送好友请求
			showProgress(context
					.getString(StringResources.message_send_request));
			break;
		}

	}

}
