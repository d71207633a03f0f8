package com.tencent.connect.auth;

/**
 * Stand-in for the Tencent Open SDK: the app's QQ token, known by its app id.
 */
public class QQToken {
	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
