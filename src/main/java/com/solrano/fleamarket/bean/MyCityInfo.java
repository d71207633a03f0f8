/*
 * Plain data holder tying a forum's id and name to the province, city and district it covers, all
 * set through the one constructor.
 */
package com.solrano.fleamarket.bean;

public class MyCityInfo {
	//论坛id
	public int forumid;
	//论坛名字
	public String forumname;
	//省
	public String province;
	//市
	public String city;
	//区
	public String district;
	
	public MyCityInfo(int forumid,String forumname,
			String province,String city,String district){
		this.forumid = forumid;
		this.forumname = forumname;
		this.province = province;
		this.city = city;
		this.district = district;
	}
	
}
