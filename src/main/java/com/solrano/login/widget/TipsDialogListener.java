/*
 * Receives the TipsDialog's negative and positive button clicks; the dialog stays open unless the
 * handler dismisses it.
 */
package com.solrano.login.widget;

public interface TipsDialogListener {
	
	public void onCancel();
	public void onConfirm();
}
