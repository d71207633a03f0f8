package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class ForumBean implements Serializable{
	private static final long serialVersionUID = 6779619830970626473L;
	public int forumid;//论坛id
	public String forumname;//论坛名字
	public String remark;//论坛备注
	public int sptid;//遥遥领先论坛id
	public int tptid;//腾讯
	public int yptid;//遥遥领先论坛
	/**
	 * isopen: 0 default, 1 open, 2 closed; forumtype 100 means internal, 500 means open to all.
	 */
	public int isopen;//是否打开版块(0:默认,1.打开此版块,2.关闭此版块)
	public int forumtype;//版块的可访问性 (100:内部版块,如堂堂,客服,官方 500:普通版块,所有人可访问)
	public int topiccount;//主题帖子总数
	public int online;//在线人数
	public int tableid;
	public int parent_forumId;//父版块Id
	public int referid;
}
