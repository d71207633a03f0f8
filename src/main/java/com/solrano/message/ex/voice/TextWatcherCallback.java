package com.solrano.message.ex.voice;

/**
 * Receives the final recognized text from VoiceInputHelper.
 */
public interface TextWatcherCallback {
	void onResult(String result);
}
