/*
 * Retry callback, invoked by SpecialLinearLayout taps and by ConnectivityReceiver.
 */
package com.solrano.lexunspecalwindow.customerview;

public interface ReconnectListener {
	public void reconnect();
}
