/*
 * Shows short or long toasts through one shared Toast, so each call replaces the text of the
 * previous toast instead of queuing another. The context is used only to create that Toast on the
 * first call; if it is null then, nothing is shown. The first toast's view is saved and set back
 * on each later reuse.
 */
package com.solrano.common.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {
	private static Toast toast;
	private static View toastView;

	public static void showToast(Context context, int resId) {

		if (toast == null) {
			if (context == null) {
				return;
			}
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
			toastView = toast.getView();
		} else {
			toast.setView(toastView);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(resId);
		}

		toast.show();
	}

	public static void showLongToast(Context context, String text) {
		if (toast == null) {
			if (context == null) {
				return;
			}
			toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
			toastView = toast.getView();
		} else {
			toast.setView(toastView);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setText(text);
		}

		toast.show();
	}

	public static void showShortToast(Context context, String text) {
		if (toast == null) {
			if (context == null) {
				return;
			}
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toastView = toast.getView();
		} else {
			toast.setView(toastView);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(text);
		}

		toast.show();
	}
}
