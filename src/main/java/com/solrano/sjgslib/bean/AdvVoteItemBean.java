package com.solrano.sjgslib.bean;

/**
 * One option of a vote; num is its share of votes on a 100 base, so 50 means half.
 */
public class AdvVoteItemBean
{
	public String itemname; // 选项内容
	public int rid; // 选项编号
	public int topicid; // 帖子编号
	public long addtime; // 添加时间
	public int votenums; // 投票数
	public String itemremark; // 说明
	public int num; // 得票率（100为基数，如50就是50%）
}
