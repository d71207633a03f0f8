/*
 * Two calls used in order: sendBindCode sends the number, and verifyBindCode sends back the code
 * that arrived. The account is never a parameter.
 */
package com.solrano.loginlib.api;

import android.content.Context;

import com.solrano.common.json.bean.BaseJsonBean;

/**
 * Binds a phone to the logged-in account by a code sent to that phone.
 */
public class BindPhoneRequest extends ApiRequest {

	public BindPhoneRequest(Context context) {
		super(context);
	}

	public BaseJsonBean sendBindCode(String phone) {
		return post("bindphone/sendcode.aspx", "phone=" + encode(phone), BaseJsonBean.class);
	}

	public BaseJsonBean verifyBindCode(String code) {
		return post("bindphone/check.aspx", "code=" + encode(code), BaseJsonBean.class);
	}
}
