/*
 * Callback taking the new width and height, then the old ones.
 */
package com.solrano.message.view;

/**
 * Told by MessageListView when its size changes.
 */
interface OnSizeChangedListener {
	void onSizeChanged(int w, int h, int oldw, int oldh);
}
