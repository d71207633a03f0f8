/*
 * Keeps shared cache and root paths plus two resource query strings, which differ only in type=0
 * versus type=1, as public, non-final statics.
 */
package com.solrano.phoneacespecial.config;

public class ResourceConfig {
	public static String imageCachePath = "/solrano/special/imagecache";// cache目录
	public static String appRootPath = "/PhoneSpecial";// 应用程序根路径
	public static String resourceUrlType0 = "getresource.aspx? " + "topicid=121128&"
			+ "type=0";
	public static String resourceUrlType1 = "getresource.aspx? " + "topicid=121128&"
			+ "type=1";
}
