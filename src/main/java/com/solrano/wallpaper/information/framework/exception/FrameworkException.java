/*
 * Root checked exception of the framework; each constructor only forwards a message and/or cause
 * to Exception, adding no fields.
 */
package com.solrano.wallpaper.information.framework.exception;

public class FrameworkException extends Exception {
	private static final long serialVersionUID = 1L;

	public FrameworkException() {
		super();
	}

	public FrameworkException(Exception e) {
		super(e);
	}

	public FrameworkException(String detailMessage) {
		super(detailMessage);
	}

	public FrameworkException(String detailMessage, Exception e) {
		super(detailMessage, e);
	}

}
