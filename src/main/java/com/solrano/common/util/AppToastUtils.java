/*
 * postToast wraps the message in a ToastTask posted to the main looper, so any thread may call it.
 * showToast builds the toast directly with the application instance, so LXApplication.onCreate
 * must have run first.
 */
package com.solrano.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solrano.common.app.LXApplication;

public class AppToastUtils {
	public static void postToast(String message) {
		Handler handler = new Handler(Looper.getMainLooper());
		ToastTask toastTask = new ToastTask(message);
		handler.post(toastTask);
	}
	
	public static void showToast(String message) {
		Context applicationContext = LXApplication.getInstance();
		Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
	}
}
