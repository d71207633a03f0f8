/*
 * Shares a ShareContent to QQ. The constructor reads the "QQAppKey" meta-data and builds a QQAuth
 * and a QQShare client. share() copies the content fields into a Bundle, and a new thread passes
 * that Bundle to the client. The static authInstance is replaced each time a manager is created.
 */
package com.solrano.share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrano.share.config.ShareUtil;
import com.solrano.share.model.ShareContent;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;

public class QqShareManager {
	public Activity activity;
	/**
	 * Static, so every instance shares it and the most recently constructed manager's auth wins.
	 */
	public static QQAuth authInstance = null;
	private int cFlag=0;
	private String appKey;
	
	public QqShareManager(Activity activity) {
		this.activity = activity;
		if(appKey==null||TextUtils.isEmpty(appKey)) {
			appKey=readAppKey(activity.getApplicationContext());
		}
		authInstance = QQAuth.createInstance(appKey, activity.getApplicationContext());
		// shareClient is declared further down, but its initializer runs before the constructor
		// body, so this assignment is not overwritten.
		shareClient =  new QQShare(activity.getApplicationContext(), authInstance.getQQToken());
	}
	public static String readAppKey(Context context){
		return ShareUtil.getMetaString(context,"QQAppKey");
	}
	QQShare shareClient = null;
	/**
	 * Each call starts its own thread, and shareToQQ runs off the caller's thread.
	 */
	private void sendBundle(Bundle params) {		
		(new Thread(new QqShareRunnable(this, params))).start();
	}
		
	public void share(ShareContent content) {
		// A null content is silently ignored.
		if(content!=null) {
			Bundle params = new Bundle();
	        params.putString("title", content.title);
	        params.putString("targetUrl", content.targetUrl);
	        params.putString("summary", content.summary);
	        params.putString("imageUrl", content.imageUrl);
	        params.putString("appName", content.appName);
	        // req_type is fixed at 1, and cflag sends cFlag, which this class never changes from
	        // 0.
	        params.putInt("req_type", 1);
	        params.putInt("cflag", cFlag);
			sendBundle(params);
		}
	}
}
