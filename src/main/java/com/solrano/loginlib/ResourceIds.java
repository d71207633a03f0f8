/*
 * Holds constant integer resource ids; activity_main is passed to setContentView.
 */
package com.solrano.loginlib;

public final class ResourceIds {
	
	public static final int activity_main = 2130903066;
	public static final int down_notify = 2130903134;;
	
}
