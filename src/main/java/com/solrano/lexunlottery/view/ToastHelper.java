/*
 * Static helpers that hand loading-dialog calls on to DialogHelper and show short toasts through
 * one shared Toast.
 */
package com.solrano.lexunlottery.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solrano.lexunspecalwindow.dialog.DialogHelper;

public class ToastHelper {
	private static Toast toast;

	private static ProgressDialog progressDialog = null;

	public static Dialog showDialog(Activity act, String text) {
		return DialogHelper.showLoadingDialog(act, text);
	}

	public static void dismissDialog() {
		DialogHelper.dismissLoadingDialog();
	}

	public static void showToast(Context context, String text) {
		showToastWithDuration(context, text, Toast.LENGTH_SHORT);
	}

	private static void showToastWithDuration(Context context, String text,
			int duration) {
		// The first call builds the Toast from the given context; later calls reuse it with new
		// text and duration, updating one toast rather than stacking new ones.
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}
}
