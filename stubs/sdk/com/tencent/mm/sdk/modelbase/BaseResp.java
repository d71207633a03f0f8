package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK: WeChat's answer to a request.
 */
public class BaseResp {
	/**
	 * Only three of the SDK's codes; the SDK also has others, such as ERR_COMM (-1).
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String errStr;
	public String transaction;
}
