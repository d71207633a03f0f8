/*
 * Callback receiving one input character both as an int code and as a char.
 */
package com.solrano.common.view;

public interface CharInputCallback {
	
	void onCharInput(int character, char value);
}
