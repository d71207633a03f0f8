/*
 * Common success step for the update screens; the keyboard is hidden only if some view holds
 * focus.
 */
package com.solrano.login.utils;

import android.app.Activity;

/**
 * What a screen does once the server took the change it sent.
 */
public class UpdateSuccessHandler {

	/**
	 * The text was taken: the keyboard used to type it goes away.
	 */
	public static void onSuccess(Activity activity) {
		AppUtils.hideKeyboard(activity);
	}
}
