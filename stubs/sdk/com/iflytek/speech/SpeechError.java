package com.iflytek.speech;

/**
 * Stand-in for the iFlytek MSC SDK's SpeechError (stubs/, not the SDK).
 */
public class SpeechError {
	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		this.errorCode = errorCode;
		this.description = description;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return description;
	}
}
