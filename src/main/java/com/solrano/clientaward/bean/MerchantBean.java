/*
 * Serializable pair of a link and a title, both empty by default.
 */
package com.solrano.clientaward.bean;

import java.io.Serializable;

public class MerchantBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String url = ""; 	//链接
	public String title = "";   //商家名称
}
