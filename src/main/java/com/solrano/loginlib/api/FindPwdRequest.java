package com.solrano.loginlib.api;

import android.content.Context;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.loginlib.bean.json.FindPwdJsonBean;

/**
 * Finds a lost password by a code sent to the phone bound to the account.
 */
public class FindPwdRequest extends ApiRequest {

	public FindPwdRequest(Context context) {
		super(context);
	}

	/**
	 * Sends a code to the phone, or to the phone bound to the id; on success msg is that phone as
	 * it may be shown.
	 */
	public BaseJsonBean sendResetCode(String phoneOrUserid) {
		// The value always goes as the "phone" field, whether it holds a phone number or a user
		// id.
		return post("findpwd/sendcode.aspx", "phone=" + encode(phoneOrUserid), BaseJsonBean.class);
	}

	/**
	 * On success ulist holds the accounts whose password the code may reset.
	 */
	public FindPwdJsonBean verifyResetCode(String code) {
		// Second step: the code from sendResetCode is checked, and the reply says which accounts
		// it covers.
		return post("findpwd/checkcode.aspx", "code=" + encode(code), FindPwdJsonBean.class);
	}

	public BaseJsonBean resetPassword(int userid, String code, String password) {
		// The userid should be one of ulist from verifyResetCode. The same code is sent again, so
		// the caller must keep it after the check.
		return post("findpwd/reset.aspx", "userid=" + userid + "&code=" + encode(code) + "&pwd="
				+ encode(password), BaseJsonBean.class);
	}
}
