/*
 * Callbacks for a ShutterButton: one for a long press and one that carries a pressed flag.
 */
package com.solrano.message.view;

public abstract interface ShutterButtonListener {
	public abstract void onShutterButtonLongPressed(ShutterButton button);

	public abstract void onShutterButtonFocusChanged(ShutterButton button, boolean pressed);
}
