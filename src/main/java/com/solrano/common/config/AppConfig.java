/*
 * Static fields that any code can read and reassign at any time; userId 0 and empty strings are
 * the starting values, and nothing in this class resets them.
 */
package com.solrano.common.config;

/**
 * The signed-in user and the app's request token, shared by every screen.
 */
public class AppConfig {
	public static int userId = 0;
	/** the lxt token sent with every request */
	public static String appType = "";
	public static String token = "";
	public static String nick = "";
	public static String userFace = "";
	public static String faceBig = "";
	public static String extra = "";
	public static String appTitle = "";
	public static int platform = 1;
}
