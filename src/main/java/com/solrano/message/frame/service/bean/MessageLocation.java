/*
 * Holds one user's location fields as strings, with empty defaults and a user id of "0".
 */
package com.solrano.message.frame.service.bean;

public class MessageLocation {
	public String userid = "0";
	public String longitude = "";// 经度
	public String latitude = "";// 纬度
	public String radius = "";// 定位精度
	public String province = "";
	public String city = "";
	public String district = "";
	public String addr = "";// 地址
}
