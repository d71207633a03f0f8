/*
 * Runnable that shows its message as a short toast using the application context; it must run on a
 * thread with a Looper, which Toast requires.
 */
package com.solrano.common.util;

import android.content.Context;
import android.widget.Toast;

import com.solrano.common.app.LXApplication;

class ToastTask implements Runnable {
	private final String message;

	ToastTask(String message) {
		this.message = message;
	}

	public void run() {
		Context applicationContext = LXApplication.getInstance();
		Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
	}	
}
