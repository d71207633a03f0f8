/*
 * Receives a TwoButtonDialog's two outcomes: a confirm click and a cancel click.
 */
package com.solrano.parts.view;

public interface DialogCallback {
	public void onConfirm();

	public void onCancel();
}
