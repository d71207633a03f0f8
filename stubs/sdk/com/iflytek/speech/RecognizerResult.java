package com.iflytek.speech;

/**
 * Stand-in for the iFlytek MSC SDK's RecognizerResult (stubs/, not the SDK): recognized text.
 */
public class RecognizerResult {
	public String text = "";
}
