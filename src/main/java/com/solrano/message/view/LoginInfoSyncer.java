/*
 * Copies the logged-in user's id, big face, token and nick from LoginHelper into the static
 * AppConfig fields, then starts a background data load for that user. The activity set through
 * setActivity is the context given to both LoginHelper and the loader.
 */
package com.solrano.message.view;

import android.app.Activity;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.util.MessageUtils;

public class LoginInfoSyncer
{
	private Activity activity = null;
	/**
	 * Id of the last user applied here; it is 0 until the first sync.
	 */
	private int userId = 0;
	
	private void applyLoginInfo(LoginHelper loginHelper) {
		// 登陆信息同步到AppConfig
		AppConfig.userId = loginHelper.getUserId();
		AppConfig.faceBig = loginHelper.getFaceBig();
		// The token is stored as AppConfig.appType, the value the resend listener passes to
		// sendMessageWithTag.
		AppConfig.appType = loginHelper.getToken();
		AppConfig.nick = loginHelper.getNick();
	}
	
	/**
	 * 同步到全局配置
	 */
	public void refreshLoginInfo() {
		LoginHelper loginHelper = new LoginHelper(activity);
		if (loginHelper != null && loginHelper.isLoggedIn()) {
			// Only a change of user copies the info and reloads, so repeated calls for the same
			// login do nothing.
			if (userId != loginHelper.getUserId()) {
				applyLoginInfo(loginHelper);
				userId = AppConfig.userId;
				MessageUtils.loadDataInBackground(activity, AppConfig.userId);
			}
		}
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public void release() {
	
	}
}
