package com.solrano.common.dao.bean;

/**
 * bs运用crash错误反馈Bean
 */
public class ErrorBean {
	/** android应用程序识别号 */
	public int sid = 0;
	/** 实际报错信息记录 */
	public String error = "";
	/** 手机特有标识 */
	public String imei = "";
	/** 手机型号 */
	public String phonename = "";
	/** 手机应用的版本名 */
	public String softversion = "";
	/** 手机系统 */
	public String systemversion = "";
}
