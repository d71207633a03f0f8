/*
 * Mutable field bag for one item to publish. The attachment fields hold comma-joined lists with
 * one entry per uploaded photo, and forumid starts at 0.
 */
package com.solrano.fleamarket.bean;

public class PublishInfo {
	public int id;
	public int cid;
	public int userid;
	public int forumid = 0;
	public int cateid;
	public String location;
	public String district;
	public String city;
	public String province;
	public double lon;
	public double lat;
	public String title;
	public double price;
	public int status;
	public String content;
	public String phone;
	public String qq;
	public int ztid;
	public String exid;
	public String prevpath;
	public String actpath;
	public String fileext;
	public String filesize;
	public String filetitle;
	public String salary;
}
