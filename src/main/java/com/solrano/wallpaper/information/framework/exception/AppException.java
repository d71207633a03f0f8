/*
 * Checked application exception that can carry an optional error code besides the usual message
 * and cause; the code stays null unless a code-taking constructor sets it.
 */
package com.solrano.wallpaper.information.framework.exception;

public class AppException extends FrameworkException {
	private static final long serialVersionUID = 1L;
	/** Error code. */
	protected String code = null;

	public AppException() {
		super();
	}

	public AppException(Exception e) {
		super(e);
	}

	/**
	 * Sets only the code; the exception message stays null.
	 */
	public AppException(String code) {
		this.code = code;
	}

	public AppException(String detailMessage, Exception e) {
		super(detailMessage, e);
	}

	public AppException(String code, String message) {
		super(message);
		this.code = code;
	}

}
