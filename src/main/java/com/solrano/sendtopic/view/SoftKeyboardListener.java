/*
 * Carries the same four arguments as View.onSizeChanged: the new width and height, then the old
 * ones.
 */
package com.solrano.sendtopic.view;

/**
 * Told when the editor's layout changes size, which is how the soft keyboard shows or hides.
 */
public interface SoftKeyboardListener {
	void onSizeChanged(int w, int h, int oldw, int oldh);
}
