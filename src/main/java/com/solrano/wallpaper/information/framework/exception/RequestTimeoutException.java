/*
 * AppException subtype that HttpRequester raises when a connect or socket read times out; it adds
 * no fields of its own.
 */
package com.solrano.wallpaper.information.framework.exception;

/**
 * 网络异常
 */
public class RequestTimeoutException extends AppException {
	private static final long serialVersionUID = 1L;

	public RequestTimeoutException() {
		super();
	}

	public RequestTimeoutException(String detailMessage) {
		super(detailMessage);
	}

	public RequestTimeoutException(String detailMessage, Exception e) {
		super(detailMessage, e);
	}
}
