package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK: Weibo's answer to a share (0 done, 1 cancelled, 2 failed).
 */
public class BaseResponse {
	public int errCode;
	public String errMsg;
}
