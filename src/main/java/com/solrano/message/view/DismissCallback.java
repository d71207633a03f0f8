/*
 * Callback that DialogDismissListener runs after an AutoDismissDialog is dismissed.
 */
package com.solrano.message.view;

public abstract interface DismissCallback {
	public abstract void onDismissed();
}
