/*
 * Shares a ShareContent to Qzone through a Tencent instance built from the QQ app key. share()
 * fills a Bundle, and a new thread hands it to shareToQzone.
 */
package com.solrano.share.qzone;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrano.share.model.ShareContent;
import com.solrano.share.qq.QqShareManager;
import com.tencent.tauth.Tencent;

public class QzoneShareManager {
	public Activity activity;
	private String appKey;
	
	public QzoneShareManager(Activity activity) {
		this.activity = activity;
		if(appKey==null||TextUtils.isEmpty(appKey)) {
			// Qzone reuses the "QQAppKey" meta-data value rather than a key of its own.
			appKey=QqShareManager.readAppKey(activity.getApplicationContext());
		}
		// tencent is declared below, but its null initializer runs before this body, so the
		// instance is kept.
		tencent = Tencent.createInstance(appKey,activity.getApplicationContext());
	}
	
	Tencent tencent = null;	
	private void sendBundle(Bundle params) {
		(new Thread(new QzoneShareRunnable(this, params))).start();
	}
	public void share(ShareContent content) {
		if(content!=null) {
			Bundle params = new Bundle();
	        params.putInt("req_type", 1);
	        params.putString("title", content.title);
	        params.putString("summary", content.summary);
	        params.putString("targetUrl", content.targetUrl);
	        // Qzone takes the list field imageUrls under the "imageUrl" key, unlike QQ, which
	        // takes the single imageUrl string.
	        params.putStringArrayList("imageUrl", content.imageUrls);//可多张
	        sendBundle(params);
		}
	}
}
