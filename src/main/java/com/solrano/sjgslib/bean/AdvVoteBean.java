package com.solrano.sjgslib.bean;

import java.util.List;

/**
 * Vote record for a topic; contentlist carries the vote body as typed parts, like a reply.
 */
public class AdvVoteBean
{
	public int userid; // 用户编号
	public int topicid; // 帖子编号
	public int forumid; // 版块编号
	public long addtime; // 添加时间
	public int score; // 积分
	public int check; // 审核值
	public int votenums; // 投票数
	public int votescore; // 投票积分
	public List<PartContentBean> contentlist;
}
