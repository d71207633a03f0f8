/*
 * Logs in a second account off the UI thread and reports the outcome on the activity. onPreExecute
 * shows a loading dialog that cannot be cancelled, and doInBackground passes its parameters to
 * login, which calls the sync manager. On success, login also loads that account's friend list
 * while AppConfig.appType briefly holds the returned lxt value. onPostExecute sends the bean to
 * onLoginResult, which closes the loader and shows a success or failure dialog. On success it also
 * clears the inputs, broadcasts the added user and finishes the activity.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.lexunframemessageback.AccountSyncManager;
import com.solrano.message.lexunframemessageback.bean.LoginJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 登录结果加载异步任务
 */
public class AddNewUserTask<T> extends AsyncTask<T, Void, LoginJsonBean> {
	/**
	 * 引用的视图
	 */
	private final MessageAddNewUserActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            引用的父类视图
	 */
	public AddNewUserTask(MessageAddNewUserActivity activity) {
		this.activity = activity;
	}

	/**
	 * 登录结果加载
	 * 
	 * @param params
	 *            用户名和密码
	 */
	protected LoginJsonBean login(T... params) {
		try {
			AccountSyncManager syncManager = new AccountSyncManager(activity.context);
			// Exactly two parameters are needed, user name then password; null or any other count
			// falls through to return null, which onLoginResult shows as the generic failure.
			if (params != null && params.length == 2) {
				T userid = params[0];
				T userpwd = params[1];
				// Concatenating with "" gives each parameter's string form, so a null parameter
				// becomes the text "null" rather than throwing.
				String userName = "" + userid;
				String userPwd = "" + userpwd;
				LoginJsonBean bean = syncManager.login(userName, userPwd, activity.userId);
				if (bean != null && bean.result == 1) {
					String orgTitle = AppConfig.appType;
					// AppConfig.appType is shared static state; it is swapped to the new account's
					// lxt only for the friend-list load and restored in finally even if loading
					// throws.
					AppConfig.appType = bean.lxt;
					try {
						FriendRequest fr = new FriendRequest(activity);
						fr.loadFriendList(bean.userid);
					} finally {
						AppConfig.appType = orgTitle;
					}
				}
				return bean;
			}
		} catch (Exception e) {
			// Any exception, including one from the friend-list load after a successful login,
			// discards the bean and yields null.
			return null;
		}
		return null;
	}

	/**
	 * 登录结果处理
	 */
	protected void onLoginResult(LoginJsonBean result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		// result 1 is success; result 0 is a server-reported failure whose msg is shown; null or
		// any other value gets the generic failure text.
		if (result != null && result.result == 1) {
			// 登录成功
			if (!activity.isFinishing()) {
				AutoDismissDialog ad = new AutoDismissDialog(activity.context,
						0.5f, 0f, DrawableResources.messager_ico120_happy, 
						activity.context.getString(StringResources.message_add_account_success));
				ad.setDelay(2000);
				ad.show();
			}
			
			activity.clearInputs();
			
			activity.context.sendBroadcast(new Intent("com.android.solrano.pmsg.newUserAdded"));
			
			activity.hideKeyboard();
			activity.finish();
		} else if (result != null && result.result == 0) {
			// 登录失败
			if (!activity.isFinishing()) {
				AutoDismissDialog ad = new AutoDismissDialog(activity.context,
						0.5f, 0f, DrawableResources.messager_ico120_sad, 
						result.msg);
				ad.setDelay(2000);
				ad.show();
			}
		} else {
			if (!activity.isFinishing()) {
				AutoDismissDialog ad = new AutoDismissDialog(activity.context,
						0.5f, 0f, DrawableResources.messager_ico120_sad, 
						activity.context.getString(StringResources.message_add_account_failure));
				ad.setDelay(2000);
				ad.show();
			}
		}
	}

	@Override
	protected LoginJsonBean doInBackground(T... arg0) {
		return login(arg0);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(LoginJsonBean result) {
		onLoginResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity.context,
				activity.context.getString(StringResources.message_send_request), false);
	}
}
