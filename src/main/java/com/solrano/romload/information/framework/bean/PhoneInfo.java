/*
 * A phone model record with name, icon, popularity, ROM count, brand and write time.
 */
package com.solrano.romload.information.framework.bean;

/*手机型号实体*/
public class PhoneInfo {
	public String iconmiddle;
//			,手机图标
	public int hotnums;
//			,手机热度
	public String phonename;
//			,手机型号名
	public int romcounts;
	public int phoneid;
	public String writetime;
//			,写入时间
	public String brandname;
	public int brandid;
}
