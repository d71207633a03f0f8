/*
 * Callback with no arguments, fired when some action takes place.
 */
package com.solrano.common.view;

public interface ActionCallback {
	
	void onAction();
}
