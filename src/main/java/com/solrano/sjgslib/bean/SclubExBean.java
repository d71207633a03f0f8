package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 新家园地址
 * 
 */
public class SclubExBean implements Serializable {

	private static final long serialVersionUID = 5457311140391180L;

	/**
	 * Place details for a topic: coordinates, address, price and contacts.
	 */
	public int topicid; // 详细内容关联ID

	public double lng; // 经度

	public double lat; // 纬度

	public String addr; // 地址

	public float price; // 价格

	public String qq; // qq号码

	public String phone; // 联系方式

	public String salary; // 猎头薪资

}
