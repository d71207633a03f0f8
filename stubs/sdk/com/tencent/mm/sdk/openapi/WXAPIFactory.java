package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK. No WeChat app runs here: requests from a registered app are kept in
 * {@link #sent}; an intent that carries WeChat's answer ("_wxapi_baseresp_errcode") is handed to
 * the app's handler.
 */
public class WXAPIFactory {
	/** the requests the app sent to WeChat */
	public static final List<BaseReq> sent = new ArrayList<BaseReq>();

	public static IWXAPI createWXAPI(final android.content.Context context, final String appId) {
		return new IWXAPI() {
			private boolean registered;

			@Override
			public boolean registerApp(String id) {
				registered = id != null && id.equals(appId);
				return registered;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!registered) {
					return false;
				}
				sent.add(req);
				return true;
			}

			// Never calls onReq and hands over a plain BaseResp; the SDK also calls onReq for
			// WeChat's requests and builds typed responses.
			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
				resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
				resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
