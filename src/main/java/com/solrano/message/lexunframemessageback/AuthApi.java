/*
 * Builds the form body for the reglogin.aspx endpoint and lets ApiClient.requestBean parse the
 * JSON reply into the bean the caller supplies. loginUser is the only entry point, and it sends
 * empty nick, phone and ip values.
 */
package com.solrano.message.lexunframemessageback;

import com.solrano.common.http.HttpClient;
import com.solrano.common.util.Md5Utils;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.bean.LoginJsonBean;

public class AuthApi {
	private static String regLoginPath = "reglogin.aspx";

	private static <T extends BaseJsonBean> T postAuthRequest(String method,
			String userId, String pwd, String nick, String phone, String ip,
			int mainUserId, T t) {
		String parameterString = "";
		parameterString += "method=" + HttpClient.urlEncode(method) + "&";
		// userId is the only text field sent without URL encoding, so it must already be valid in
		// a query string.
		parameterString += "userid=" + userId + "&";
		// The password is sent as its MD5 digest, URL-encoded, and is never sent as plain text.
		parameterString += "pwd=" + HttpClient.urlEncode(Md5Utils.md5(pwd))
				+ "&";
		parameterString += "nick=" + HttpClient.urlEncode(nick) + "&";
		parameterString += "phone=" + HttpClient.urlEncode(phone) + "&";
		parameterString += "ip=" + HttpClient.urlEncode(ip) + "&";
		parameterString += "_relateflag=1&";
		parameterString += "mainuserid=" + mainUserId;
		return ApiClient.requestBean(regLoginPath, parameterString, t);
	}

	public static LoginJsonBean loginUser(String userId, String pwd,
			int mainUserId) {
		return postAuthRequest("login", userId, pwd, "", "", "", mainUserId,
				new LoginJsonBean());
	}
}
