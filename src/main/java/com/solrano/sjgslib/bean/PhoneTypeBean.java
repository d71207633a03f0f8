package com.solrano.sjgslib.bean;

import java.io.Serializable;

/*手机类型*/
public class PhoneTypeBean implements Serializable{
	private static final long serialVersionUID = -7719993224798481195L;
	/**
	 * Phone model with brand, forum, small and big pictures and a search key.
	 */
	public int pid;//手机编号
	public String phonename;//手机型号名称
	public int sptid;//所属论坛
	public int forumid;//所属版块
	public int ppid;//品牌编号
	public String ppname;//品牌名称
	public String picsmall;//小图地址
	public String picbig;//大图地址
	public String searchkey;//搜索key	
}
