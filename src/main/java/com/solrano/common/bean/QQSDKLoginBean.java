/*
 * Holds a QQ login result; ret starts at -1, so an unfilled bean never reads as success.
 */
package com.solrano.common.bean;

/**
 * What the QQ SDK reports after a QQ login: ret 0 and the account's openid on success.
 */
public class QQSDKLoginBean {
	public int ret = -1;
	public String openid;
}
