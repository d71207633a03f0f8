/*
 * Shows and hides a loading dialog through DialogHelper and shows short toasts through one shared
 * Toast. Both public toast methods pass to the private three-argument one with LENGTH_SHORT; the
 * first call creates the Toast, and later calls only change its text and duration and show it
 * again.
 */
package com.solrano.romload.information.lxtc.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solrano.lexunspecalwindow.dialog.DialogHelper;

/**
 * 
 * 类描述：消息提示，类包括显示Dialog和Toast
 * 
 */
public class MessageUtils {

	private static ProgressDialog progressDialog = null;

	/**
	 * 显示dialog
	 * 
	 * @param context
	 * @param message
	 * @return
	 */
	public static Dialog showDialog(final Activity context, String message) {
		return DialogHelper.showLoadingDialog(context, message);
	}

	public static void dismissDialog() {
		DialogHelper.dismissLoadingDialog();
	}

	/**
	 * 复用同一个Toast，避免同时显示多个Toast
	 */
	private static Toast toast;

	/**
	 * Toast显示消息
	 * 
	 * @param context
	 * @param resId
	 */
	public static void showToast(Context context, int resId) {
		// The resource id is turned into text with the given context.
		showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
	}

	/**
	 * Toast显示消息
	 * 
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, final String message) {
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * Toast显示消息
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	private static void showToast(Context context, final String message,
			final int duration) {
		if (toast == null) {
			// Only the first call's context creates the toast; contexts passed later are not used.
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setText(message);
			toast.setDuration(duration);
		}
		toast.show();
	}

}
