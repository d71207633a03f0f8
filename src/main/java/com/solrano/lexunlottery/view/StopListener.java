/*
 * Notified by CircleView's turning thread when the wheel comes to rest.
 */
package com.solrano.lexunlottery.view;

public interface StopListener {

	public void onStop2();

}
