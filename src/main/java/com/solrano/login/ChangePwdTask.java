/*
 * Runs a password change for the change-password screen and applies the outcome to that screen.
 * onPreExecute blocks closing and shows dialog 1. runTask sends the old, new and confirm passwords
 * through UserProfileRequest and stores the response. onResult dismisses the dialog, allows
 * closing again and shows a toast. On success it may store a new token, then finishes the screen
 * one second later through ChangePwdDelayCallback.
 */
package com.solrano.login;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.common.task.BaseTask;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.api.UserProfileRequest;

public class ChangePwdTask extends BaseTask {
	/**
	 * The screen this task drives; UpdatePwdClickListener reads its finishOnBack flag to decide
	 * whether a click may close it.
	 */
	final UpdatePwdAct updatePwdAct;
	private String oldPwd = "";
	private String newPwd = "";
	private String confirmPwd = "";
	private BaseJsonBean result;
	private Activity activity = null;

	public ChangePwdTask(UpdatePwdAct updatePwdAct, Activity context, String oldPwd, String newPwd, String confirmPwd) {
		super(context);
		this.updatePwdAct = updatePwdAct;
		this.activity = context;
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
		this.confirmPwd = confirmPwd;
	}

	@Override
	protected String runTask(String... params) {
		// The response is kept in a field because runTask's return value is always an empty string
		// and carries nothing.
		result = new UserProfileRequest(this.updatePwdAct).changePassword(this.oldPwd,this.newPwd,this.confirmPwd);
		return "";
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		// dismissDialog throws when the id was never shown, hence the catch; the finishing check
		// keeps the dialog call off a closing screen.
		if (this.updatePwdAct.progressDialog != null && !this.updatePwdAct.isFinishing()) {
			try {
				this.updatePwdAct.dismissDialog(1);
			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
		}
		try {
			// 允许返回
			this.updatePwdAct.finishOnBack = true;
			// 修改完成
			this.updatePwdAct.updating = false;
			if (this.result == null) {
				ToastUtils.showShortToast(this.activity, "很抱歉暂时无法修改密码");
			} else {
				// Only a positive errortype counts as failure, so zero and negative values take
				// the success branch; an empty server msg falls back to the generic failure text.
				if (this.result.errortype > 0) {
					this.result.msg = TextUtils.isEmpty(this.result.msg) ? "很抱歉暂时无法修改密码" : this.result.msg;
					ToastUtils.showShortToast(this.activity, this.result.msg);
				} else {
					ConsoleLog.println("---修改密码结束--msg:" + this.result.msg + "--errortype:"
							+ this.result.errortype);
					if (!TextUtils.isEmpty(this.result.lxt) && !AppConfig.appType.equals(this.result.lxt)) {
						LoginHelper.updateToken(this.updatePwdAct, this.result.lxt, AppConfig.userId);
					}
					ToastUtils.showShortToast(this.activity, "恭喜，密码修改成功！");
					// 延迟1秒后回调
					new Handler(new ChangePwdDelayCallback(this)).sendEmptyMessageDelayed(0, 1000);
				}
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			ToastUtils.showShortToast(this.activity, "很抱歉暂时无法修改密码");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//不允许返回
		this.updatePwdAct.finishOnBack = false;
		this.updatePwdAct.showDialog(1);
	}
}
