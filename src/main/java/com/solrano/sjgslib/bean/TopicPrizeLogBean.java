/*
 * Plain, non-serializable record of one prize given to a user for a topic.
 */
package com.solrano.sjgslib.bean;

public class TopicPrizeLogBean {
	public int topicid;
	public int prizeuserid;
	public int goodstype;
	public String goodsname;
	public int prizenum;
	public long writetime;
	public String prizenick;
}
