/*
 * Debug logging under one tag. String.valueOf turns a null message into the text "null".
 */
package com.solrano.message.util;

import android.util.Log;

/**
 * The message screens' debug log.
 */
public class LogUtils {
	private static final String TAG = "solrano_pmsg";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
