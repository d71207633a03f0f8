package com.iflytek.speech;

/**
 * Stand-in for the iFlytek MSC SDK's SpeechConfig (stubs/, not the SDK): the sample rates.
 */
public class SpeechConfig {
	public enum RATE {
		rate8k, rate11k, rate16k, rate22k
	}
}
