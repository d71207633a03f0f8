/*
 * Runnable that passes the pressed flag captured at construction to ShutterButton.dispatchPressed
 * when it runs.
 */
package com.solrano.message.view;

class ShutterPressedTask implements Runnable {
	private final boolean pressed;
	final ShutterButton button;
	ShutterPressedTask(ShutterButton button, boolean pressed) {
		this.button=button;
		this.pressed = pressed;
	}

	public void run() {
		button.dispatchPressed(pressed);
	}
}
