/*
 * Plain mutable holder; mHaveNet starts true and the message fields start empty, while mResultJson
 * starts null.
 */
package com.solrano.common.bean;

/**
 * The raw outcome of one request: the transport error, if any, and the reply text.
 */
public class CResult {
	public boolean mIsError;
	public boolean mHaveNet = true;
	public String mErrorMsg = "";
	public String mResultJson;
	public String mResultmsg = "";
}
