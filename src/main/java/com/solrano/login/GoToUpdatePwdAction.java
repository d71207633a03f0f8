package com.solrano.login;

import android.content.Intent;

import com.solrano.common.util.ConsoleLog;

/**
 * Opens the change-password screen, passing postState as "solrano_setpwd", then sets postState to -1
 * so a stale value is not reused.
 */
class GoToUpdatePwdAction implements Navigator {
	final UpdateUserinfoActivity activity;

	GoToUpdatePwdAction(UpdateUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void open() {
		//去修改密码
		Intent intent;
		try {
			intent = new Intent(this.activity.mContext, UpdatePwdAct.class);
			intent.putExtra("solrano_setpwd", this.activity.postState);
			this.activity.mContext.startActivity(intent);
			ConsoleLog.println("去修改密码");
			this.activity.postState = -1;
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}
}
