/*
 * Holds one process-wide static text value, null until something assigns it.
 */
package com.solrano.message.message;

public class MessageStateHolder {
	public static String pendingText = null;
}
