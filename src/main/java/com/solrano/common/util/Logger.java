package com.solrano.common.util;

/**
 * Receives a variable list of values to log.
 */
public interface Logger {
	/**
	 * Log a message with an array of params
	 */
	public void log(Object... params);
}
