package com.tencent.tauth;

/**
 * Stand-in for the Tencent Open SDK (QQ sign-in and share): why a login or share failed.
 */
public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
