/*
 * Names of the start-intent extras. MsgServiceControl.requestSync fills them, putting the manifest
 * sid under appIdKey and AppConfig.appType under lxtKey.
 */
package com.solrano.message.lexunframeservice.control;

/**
 * Extra names of the intent that starts CSolranoCommService for a client app.
 */
public class IntentKeys {
	public static final String packageNameKey = "packagename";
	public static final String appIdKey = "appid";
	public static final String userIdKey = "userid";
	public static final String lxtKey = "lxt";
	public static final String nickKey = "nick";
	public static final String userFaceKey = "userface";
	public static final String appNameKey = "appname";
}
