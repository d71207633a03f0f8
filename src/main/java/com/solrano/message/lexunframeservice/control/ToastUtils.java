package com.solrano.message.lexunframeservice.control;

import android.content.Context;

/**
 * The message packages' name for com.solrano.common.util.ToastUtils, which they also call with a
 * text.
 */
public class ToastUtils extends com.solrano.common.util.ToastUtils {

	public static void showToast(Context context, String text) {
		// Forwards to the inherited showShortToast, so every toast through this overload uses the
		// short duration.
		showShortToast(context, text);
	}
}
