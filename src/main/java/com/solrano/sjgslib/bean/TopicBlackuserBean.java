package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 黑名单用户
 * */
public class TopicBlackuserBean implements Serializable{
	/**记录ID*/
	public int rid;
	/**主题ID*/
	public int topicid;
	/**主题用户ID*/
	public int topicuser;
	/**操作用户ID*/
	public int userid;
	/**添加时间*/
	public long writetime;
}
