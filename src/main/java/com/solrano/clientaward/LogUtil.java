/*
 * Writes a message to the Android log at info level under a fixed tag, silently skipping null
 * messages.
 */
package com.solrano.clientaward;

import android.os.Environment;
import android.util.Log;

public class LogUtil {
	public static final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * 使用系统级别的logCat输出日志
	 * @param log 日志内容
	 */
	public static synchronized void log(String log) {
		if(log != null) {
			Log.i("LogUtil", log);
		}
	}

}
