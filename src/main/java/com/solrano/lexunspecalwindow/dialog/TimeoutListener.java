/*
 * Told when a loading dialog times out, just before it is dismissed.
 */
package com.solrano.lexunspecalwindow.dialog;

public interface TimeoutListener {

	void onTimeout();

}
