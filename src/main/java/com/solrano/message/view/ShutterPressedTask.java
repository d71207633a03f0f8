package com.solrano.message.view;

/**
 * Applies a pressed state to the shutter button later, from a posted task.
 */
class ShutterPressedTask implements Runnable {
	private final boolean pressed;
	final ShutterButton button;
	ShutterPressedTask(ShutterButton button, boolean flag) {
		this.button=button;
		pressed = flag;
	}

	public void run() {
		button.dispatchPressed(pressed);
	}
}
