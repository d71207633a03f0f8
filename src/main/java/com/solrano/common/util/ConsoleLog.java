/*
 * Thin switchable wrapper over System.out and printStackTrace.
 */
package com.solrano.common.util;

public class ConsoleLog {

	/**
	 * Global switch; when false, all output from this class is suppressed.
	 */
	public static boolean enabled = true;
	
	public static void println( Object obj ){
		if (enabled) System.out.println( obj == null ? null : obj );
	}
	
	public static void printStackTrace( Throwable throwable ){
		// A null throwable is skipped rather than causing a NullPointerException.
		if (enabled && throwable != null){
			throwable.printStackTrace();
		}
	}
	
	public static void print( Object obj ){
		if (enabled) System.out.print( obj == null ? null : obj);
	}
}
