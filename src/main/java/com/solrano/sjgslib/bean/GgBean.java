package com.solrano.sjgslib.bean;

/**
 * 手机广告实体类，首页插入广告使用
 */
public class GgBean {
	/**
	 * Ad inserted into the home feed; content may be an image or text.
	 */
	public int rid;// 广告编号
	public String content;// 广告内容(图片、文字)
}
