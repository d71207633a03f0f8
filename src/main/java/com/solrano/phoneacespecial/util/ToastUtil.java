/*
 * Shows short messages through one shared Toast, created with the first caller's context. A new
 * message therefore replaces the visible one instead of queueing behind it.
 */
package com.solrano.phoneacespecial.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 本类用于快速创建消息,免重复产生Toast
 */
public class ToastUtil {
	private static Toast toast;

	/**显示消息
	 * @param context
	 * @param info
	 */
	public static void showToast(Context context, String info) {
		if (toast == null) {
			toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
		}
		toast.setText(info);
		toast.show();
	}
	
}
