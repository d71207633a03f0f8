/*
 * Single-method callback that receives recognized speech as one string once recognition is final.
 */
package com.solrano.message.ex.voice;

/**
 * Receives the final recognized text from VoiceInputHelper.
 */
public interface VoiceResultCallback {
	void onResult(String result);
}
