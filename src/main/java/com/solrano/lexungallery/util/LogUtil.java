/*
 * Writes verbose log lines under one fixed tag, and only when the caller passes true.
 */
package com.solrano.lexungallery.util;

import android.util.Log;

public class LogUtil {
	
	public static boolean debug = false;
	/**
	 * 打印调试信息
	 */
	public static void log(boolean isPrint, String message) {
		if(isPrint){
			Log.v("renren", message);
		}
	}
}
