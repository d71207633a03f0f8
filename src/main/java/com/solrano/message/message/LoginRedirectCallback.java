/*
 * Runs when the offline tip dialog is dismissed. It finishes the activity, resets the login state
 * held in AppConfig, the stored preferences and LoginHelper, then opens the login screen.
 */
package com.solrano.message.message;

import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.login.LoginAct;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.message.view.DismissCallback;

class LoginRedirectCallback implements DismissCallback {

	final OfflineTipRunnable runnable;
	LoginRedirectCallback(OfflineTipRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public void onDismissed() {
		runnable.callback.activity.finish();
		
		AppConfig.userId = 0;
		AppConfig.token = "";
		AppConfig.appType = "";
		AppConfig.nick = "";
		
		// The stored values are overwritten with empty text and userid "0", matching the zeroed
		// static fields above.
		PreferenceUtil.putString(runnable.callback.activity.context,
				"lxt",
				"");
		PreferenceUtil.putString(runnable.callback.activity.context,
				"userid",
				"0");
		PreferenceUtil.putString(runnable.callback.activity.context,
				"nick",
				"");
		PreferenceUtil.putString(runnable.callback.activity.context,
				"userface",
				"");
		
		LoginHelper.userId = 0;
		LoginHelper.token = "";
		LoginHelper.nick = "";
		LoginHelper.userFace = "";
		
		Intent intent = new Intent(runnable.callback.activity.context, LoginAct.class);
		// The login screen is started with FLAG_ACTIVITY_NEW_TASK after finish() has already been
		// requested on the calling activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		runnable.callback.activity.startActivity(intent);
	}

}
