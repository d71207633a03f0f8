/*
 * Exposes eight string values supplied by the native library loaded in the static block; each
 * public getter forwards to a private native method, and nothing is cached on the Java side.
 */
package com.solrano.common.jni;

public class SolranoKey {

	static {
		// Runs on first use of the class; if the library cannot be loaded, an UnsatisfiedLinkError
		// surfaces then.
		System.loadLibrary("solrano");
	}

	public static String qqKey() {
		return getQQKey();
	}

	public static String qqUrl() {
		return getQQUrl();
	}

	public static String autoKey() {
		return getAutoKey();
	}

	public static String autoUrl() {
		return getAutoUrl();
	}

	public static String secretKey() {
		return getSecretKey();
	}

	public static String token() {
		return getToken();
	}

	public static String md5Key() {
		return getMD5Key();
	}

	public static String newMd5() {
		return getNewMD5();
	}	
	private native static String getQQKey();

	private native static String getQQUrl();
	
	private native static String getAutoKey();

	private native static String getAutoUrl();

	private native static String getSecretKey();

	private native static String getToken();

	private native static String getMD5Key();
	
	private native static String getNewMD5();
}
