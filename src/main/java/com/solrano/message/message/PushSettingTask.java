/*
 * Sends one push-setting change for a PushSettingBean in the background and reports the outcome in
 * a two-second auto-dismissing dialog. taskType picks the value sent: 1 sends 1 and 2 sends 0,
 * each with the setting's pushsender and nick. For taskType 1 to 3, onPostExecute reads a
 * BaseJsonBean and, on success, also reloads the list through loadBlackUsers. Its taskType 0
 * branch reads a BasePageBean and, after success, finishes the activity through
 * PushTaskDismissCallback. Each dialog is shown only while the activity is not finishing.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.os.AsyncTask;

import com.solrano.message.friendlib.pagebean.BasePageBean;
import com.solrano.message.lexunframemessageback.PushSettingApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 消息设置任务
 */
public class PushSettingTask extends AsyncTask<Integer, String, Object> {
	/**
	 * Description: activity
	 */
	final MessageUnreceiveActivity activity;
	
	/** 任务类型:1或2，决定提交的推送设置值 */
	private int taskType = 0;


	/** Description: setting 当前操作的消息设置 */
	private PushSettingBean setting = null;

	/**
	 * @param activity 当前Activity
	 * @param taskType 任务类型
	 * @param setting 消息设置
	 */
	public PushSettingTask(MessageUnreceiveActivity activity, int taskType, PushSettingBean setting) {
		this.activity = activity;

		this.taskType = taskType;
		
		this.setting = setting;
	}

	/**
	 * Any taskType other than 1 or 2 makes no request and returns null; for taskType 3,
	 * onPostExecute then shows the modify-failure string.
	 */
	protected Object performAction (Integer... params) {
		Object result = null;

		switch (taskType) {
			case 1 : {
				// 修改推送设置
				result = PushSettingApi.setPushSetting(setting.pushsender,
						1, setting.nick, activity.context);

				break;
			}
			case 2 : {
				// 修改推送设置
				result = PushSettingApi.setPushSetting(setting.pushsender,
						0, setting.nick, activity.context);

				break;
			}
		}

		return result;
	}

	@Override
	protected Object doInBackground (Integer... params) {
		return performAction(params);
	}

	@Override
	protected void onCancelled () {
		// 取消时
		super.onCancelled();
		// onPostExecute is not called after cancellation, so the loading dialog is dismissed here
		// too.
		LoadingDialog.dismissLoading();
	}

	@Override
	protected void onPostExecute (Object result) {
		// 在UI线程执行
		super.onPostExecute(result);
		// 隐藏提示
		LoadingDialog.dismissLoading();
		

		// 当前值的类型
		switch (taskType) {
			case 0 : {
				if (result != null && result instanceof BasePageBean) {
					BasePageBean message = (BasePageBean) result;
					if (message.errortype == 0) {
						
						//正常处理
						AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
												0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
						dialog.setDelay(2000L);
						// Only this success path attaches the callback that finishes the activity
						// after the dialog closes.
						dialog.setDismissCallback(new PushTaskDismissCallback(this));
						
						// Show is skipped on a finishing activity so that no dialog is attached to
						// a window that is going away.
						if(!activity.isFinishing())
						{
							dialog.show();
						}
					} else {
						// 显示失败信息
						AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
									0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
						dialog.setDelay(2000L);
						
						if(!activity.isFinishing())
						{
							dialog.show();
						}
						
					}
				} else {
					// A null or non-BasePageBean result shows the fixed add-to-blacklist failure
					// string.
					AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
							0.5f, 0.0f, DrawableResources.messager_ico120_tip, activity.context
									.getString(StringResources.message_add_black_failure_label));
					dialog.setDelay(2000L);
					
					if(!activity.isFinishing())
					{
						dialog.show();
					}
				}
				break;
			}

			case 1 :
			case 2 : 
			case 3 :{
				// result 1 is success; both outcomes show msg for two seconds, and only success
				// reloads the list.
				if (result != null && result instanceof BaseJsonBean) {
					BaseJsonBean message = (BaseJsonBean) result;
					if (message.result == 1) {
						//正常处理
						AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
								0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
						dialog.setDelay(2000L);
						
						if(!activity.isFinishing())
						{
							dialog.show();
						}
						
						//重新加载黑名单列表
						activity.loadBlackUsers();
					} else {
						// 显示失败信息
						AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
								0.5f, 0.0f, DrawableResources.messager_ico120_tip, message.msg);
						dialog.setDelay(2000L);
						
						if(!activity.isFinishing())
						{
							dialog.show();
						}
					}
				} else {
					// A null or wrongly typed result, including the null from an unmatched
					// taskType, shows the fixed modify-failure string.
					AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
							0.5f, 0.0f, DrawableResources.messager_ico120_tip, activity.context
									.getString(StringResources.message_modify_failure_label));
					dialog.setDelay(2000L);
					
					if(!activity.isFinishing())
					{
						dialog.show();
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onPreExecute () {
		// 在UI线程执行
		super.onPreExecute();
		// Shows the message_send_request string as a toast before the request starts.
		MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);
	}
}
