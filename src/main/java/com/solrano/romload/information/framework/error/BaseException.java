/*
 * The checked root exception of the framework. Its constructors only forward to Exception, and
 * CallbackTask hands any caught instance to onFailure.
 */
package com.solrano.romload.information.framework.error;

public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;

	public BaseException() {

	}

	public BaseException(Exception e) {
		super(e);
	}

	public BaseException(String detailMessage) {
		super(detailMessage);
	}

	public BaseException(String detailMessage, Exception e) {
		super(detailMessage, e);
	}

}
