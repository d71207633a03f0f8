package com.solrano.sjgslib.bean;

public class CityInfoBean
{
	/**
	 * Merchant city entry; ztid1 and ztid2 point at the top and bottom home page sections.
	 */
	public int busid; // 商家编号
	public int forumid; // 所属版块编号
	public String forumname; // 版块名称
	public String alphabet; // 拼音
	public int ztid1; // 专题ID(商家首页顶部megrank调用片段的ID)
	public int ztid2; // 专题ID(商家首页底部的毫秒购调用片段ID)
	public int sort; // 排序
}
