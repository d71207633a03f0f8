/*
 * Static pass-through that returns MessageUtils.isNetworkAvailable unchanged.
 */
package com.solrano.message.util;

import android.content.Context;

/**
 * Network state for the chat room items.
 */
public class NetworkUtil {
	public static boolean isNetworkAvailable(Context context) {
		return MessageUtils.isNetworkAvailable(context);
	}
}
