/*
 * Callback reporting which index was selected.
 */
package com.solrano.common.view;

public interface IndexCallback {
	
	void onIndexSelected(int index);
}
