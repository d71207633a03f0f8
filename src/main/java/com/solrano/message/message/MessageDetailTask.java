/*
 * Performs one request for the message detail screen in the background and reports the outcome in
 * a two-second auto-dismissing dialog. taskType picks both the request and how the result is read.
 * Type 0 blacklists the receiver and expects a BasePageBean; types 1 to 3 change the receiver's
 * push setting and expect a BaseJsonBean. onPreExecute shows a toast, and onPostExecute or
 * onCancelled dismisses the loading dialog.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.os.AsyncTask;

import com.solrano.message.friendlib.network.BlackListRequest;
import com.solrano.message.friendlib.pagebean.BasePageBean;
import com.solrano.message.lexunframemessageback.PushSettingApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 服务请求任务
 */
public class MessageDetailTask extends
		AsyncTask<Integer, String, Object> {
	/**
	 * Description: activity
	 */
	final MessageDetailActivity activity;
	
	/** 任务类型:0为加入黑名单,1至3为修改推送设置 */
	private int taskType = 0;

	/**
	 * @param activity
	 *            当前Activity
	 * @param taskType
	 *            任务类型
	 */
	public MessageDetailTask(MessageDetailActivity activity, int taskType) {
		
		this.activity = activity;
		
		this.taskType = taskType;
	}

	/**
	 * A taskType outside 0 to 3 leaves result null, and onPostExecute then shows nothing.
	 */
	protected Object performAction (Integer... params) {
		Object result = null;

		switch (taskType) {
			case 0 : {
				// 将用户加入到黑名单中
				result = new BlackListRequest(activity.context).addToBlacklist(
						activity.userId, activity.receiverId + "");
				break;
			}
			// Cases 1, 2 and 3 send the values 1, 0 and 2 respectively, each with the same
			// receiver id and name.
			case 1 : {
				// 修改推送设置
				result = PushSettingApi.setPushSetting(activity.receiverId,
						1, activity.receiveName, activity.context);

				break;
			}
			case 2 : {
				// 修改推送设置
				result = PushSettingApi.setPushSetting(
						activity.receiverId, 0, activity.receiveName, activity.context);
				break;
			}
			case 3 : {
				// 修改推送设置
				result = PushSettingApi.setPushSetting(
						activity.receiverId, 2, activity.receiveName, activity.context);
				break;
			}
		}
		return result;
	}
	
	@Override
	protected Object doInBackground (Integer... params) {
		// Runs on a worker thread; the params are forwarded, but performAction reads only taskType
		// and activity fields.
		return performAction(params);
	}

	@Override
	protected void onCancelled () {
		// 取消时
		super.onCancelled();
		// Cancellation skips onPostExecute, so the loading dialog is dismissed here instead.
		LoadingDialog.dismissLoading();
	}

	@Override
	protected void onPostExecute (Object result) {
		// 在UI线程执行
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		try {

			// 当前值的类型
			if (!activity.isFinishing()) {
				switch (taskType) {

					case 0 : {
						if (result != null && result instanceof BasePageBean) {
							BasePageBean message = (BasePageBean) result;
							// errortype 0 is success, and dismissing the dialog then finishes the
							// activity; any other value shows msg and keeps the screen open.
							if (message.errortype == 0) {
								//正常处理
								AutoDismissDialog dialog = new AutoDismissDialog(activity,
										0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
								dialog.setDelay(2000L);
								dialog.setDismissCallback(new DialogFinishCallback(this));
								dialog.show();
							} else {
								// 显示失败信息
								AutoDismissDialog dialog = new AutoDismissDialog(activity,
										0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
								dialog.setDelay(2000L);
								dialog.show();
							}
						} else {
							// A null or non-BasePageBean result shows the fixed add-to-blacklist
							// failure string.
							AutoDismissDialog dialog = new AutoDismissDialog(activity,
									0.5f, 0.0f, DrawableResources.messager_ico120_tip, activity.context
											.getString(StringResources.message_add_black_failure_label));
							dialog.setDelay(2000L);
							dialog.show();
						}
						break;
					}

					case 1 :
					case 2:
					case 3: {
						// For push changes, result 1 is success; both branches only show msg for
						// two seconds, and the screen stays open either way.
						if (result != null && result instanceof BaseJsonBean) {
							BaseJsonBean message = (BaseJsonBean) result;
							if (message.result == 1) {
								//正常处理
								AutoDismissDialog dialog = new AutoDismissDialog(activity,
										0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
								dialog.setDelay(2000L);
								dialog.show();
							} else {
								// 显示失败信息
								AutoDismissDialog dialog = new AutoDismissDialog(activity,
										0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
								dialog.setDelay(2000L);
								dialog.show();
							}
						} else {
							// A null or non-BaseJsonBean result shows the fixed modify-failure
							// string instead.
							AutoDismissDialog dialog = new AutoDismissDialog(activity,
									0.5f, 0.0f, DrawableResources.messager_ico120_tip, activity.context
											.getString(StringResources.message_modify_failure_label));
							dialog.setDelay(2000L);
							dialog.show();
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any exception while building or showing a dialog is only printed, and the screen is
			// left as it is.
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute () {
		// 在UI线程执行
		super.onPreExecute();
		MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);
	}
}
