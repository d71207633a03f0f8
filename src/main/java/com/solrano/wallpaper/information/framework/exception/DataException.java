/*
 * Data-related AppException subtype with no extra state; the two-argument constructor forwards
 * code and message unchanged.
 */
package com.solrano.wallpaper.information.framework.exception;

/**
 * 数据异常
 */
public class DataException extends AppException {
	private static final long serialVersionUID = 1L;

	public DataException() {
		super();
	}

	public DataException(String code, String message) {
		super(code, message);
	}
}
