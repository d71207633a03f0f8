/*
 * Callback that receives a view's new and previous left and top scroll offsets.
 */
package com.solrano.message.view;

public interface OnScrollChangedListener {
	void onScrollChanged(int left,int top,int oldLeft,int oldTop);
}
