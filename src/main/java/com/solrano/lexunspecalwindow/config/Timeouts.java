/*
 * Delays in milliseconds: 2000 before the no-network tip slides out, 10000 before a loading dialog
 * times out.
 */
package com.solrano.lexunspecalwindow.config;

public class Timeouts {

	public static int shortDelay = 2000;
	public static int longDelay = 10000;
	
}
