package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo SDK. No Weibo app runs here: requests from a registered app are kept in
 * {@link #sent}; an intent that carries Weibo's answer ("_weibo_resp_errcode") is handed to the
 * app's handler.
 */
public class WeiboShareSDK {
	/** the share requests the app sent to Weibo */
	public static final List<SendMultiMessageToWeiboRequest> sent = new ArrayList<SendMultiMessageToWeiboRequest>();

	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			private boolean registered;

			@Override
			public boolean registerApp() {
				registered = appKey != null && appKey.length() > 0;
				return registered;
			}

			@Override
			public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
				if (!registered) {
					return false;
				}
				sent.add(request);
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
				response.errMsg = intent.getStringExtra("_weibo_resp_errstr");
				handler.onResponse(response);
				return true;
			}
		};
	}
}
