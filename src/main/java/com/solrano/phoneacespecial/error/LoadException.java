/*
 * Checked exception with no message or cause of its own; CallbackTask passes it to
 * Callback.onError.
 */
package com.solrano.phoneacespecial.error;

/**
 * 加载数据时出错
 */
public class LoadException extends Exception {
	private static final long serialVersionUID = 1L;
}
