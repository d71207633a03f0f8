package com.solrano.message.view;

/**
 * Receives long presses and focus changes of a shutter button.
 */
public abstract interface ShutterButtonListener {
	public abstract void onShutterButtonLongPressed(ShutterButton shutterbutton);

	public abstract void onShutterButtonFocusChanged(ShutterButton shutterbutton, boolean flag);
}
