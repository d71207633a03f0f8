/*
 * Static app identity read by the request code. init(Context) fills the version code from the
 * package manager and the channel from an asset; the soft id comes from init(String) or setSoftId.
 * Each failure inside init is swallowed and leaves that field as it was.
 */
package com.solrano.common.soft;

import android.content.Context;

/**
 * The app's id, version and channel, sent with every request.
 */
public class SoftInfo {
	private static String keyValue = "";
	private static String channelKey = "";
	private static String softVersion = "";
	private static String softId = "";

	public static void init(String id) {
		setSoftId(id);
	}

	/** reads the version from the package and the channel from assets/channelkey.txt */
	public static void init(Context context) {
		try {
			setSoftVersion(String.valueOf(context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode));
		} catch (Exception e) {
		}
		try {
			java.io.InputStream in = context.getAssets().open("channelkey.txt");
			// trim removes spaces and line breaks around the text in the file.
			setChannelKey(com.solrano.common.util.StreamUtils.readText(in).trim());
		} catch (Exception e) {
		}
	}

	public static String getKeyValue() {
		return keyValue;
	}

	/**
	 * Unlike AppInfo, these setters store null as given, so a getter can return null.
	 */
	public static void setKeyValue(String value) {
		keyValue = value;
	}

	public static String getChannelKey() {
		return channelKey;
	}

	public static void setChannelKey(String value) {
		channelKey = value;
	}

	public static String getSoftVersion() {
		return softVersion;
	}

	public static void setSoftVersion(String value) {
		softVersion = value;
	}

	public static String getSoftId() {
		return softId;
	}

	public static void setSoftId(String value) {
		softId = value;
	}
}
