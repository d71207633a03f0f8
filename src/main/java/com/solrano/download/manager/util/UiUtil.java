/*
 * Keeps one shared progress dialog and one reused toast in static fields. showProgressDialog
 * replaces the dialog it is showing and remembers the activity, and dismissProgress closes it only
 * while that activity is still alive.
 */
package com.solrano.download.manager.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class UiUtil {
	
	private static ProgressDialog progressDialog = null;
	private static Activity dialogActivity = null;

	/** 显示一个系统默认的ProgressDialog进度对话框 **/
	public static Dialog showProgress(Activity context, String message) {
		return showProgressDialog(context, message, true);
	}

	/**
	 * 显示一个系统默认ProgressDialog进度对话框
	 * 
	 * @param cancelable
	 *            是否可取消
	 * **/
	public static Dialog showProgressDialog(Activity context, String message,
			boolean cancelable) {
		try {
			// If the new activity is null or finishing, the old dialog is neither dismissed nor
			// replaced, and that old dialog is what gets returned.
			if (progressDialog != null && context != null
					&& !context.isFinishing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			dialogActivity = context;
			if (context != null && !context.isFinishing()) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage(message);
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(cancelable);
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This can be null when no dialog has ever been created; any exception is printed and
		// swallowed.
		return progressDialog;
	}

	/** 隐藏进度条 **/
	public static void dismissProgress() {
		// When the remembered activity is finishing, nothing is dismissed and both fields keep
		// their values.
		if (progressDialog != null && progressDialog.isShowing()
				&& dialogActivity != null && !dialogActivity.isFinishing()) {
			progressDialog.dismiss();
			progressDialog = null;
			dialogActivity = null;
		}
	}

	/** toast提示信息 **/
	private static Toast toast = null;

	public static void showToast(Context context, String message) {
		showToastWithDuration(context, message, Toast.LENGTH_SHORT);
	}

	private static void showToastWithDuration(Context context, String message,
			int duration) {
		// The toast is built with the first context given; later calls only change its text and
		// duration.
		if (toast == null) {
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setText(message);
			toast.setDuration(duration);
		}
		toast.show();
	}

}
