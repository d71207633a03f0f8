package com.solrano.sjgslib.bean;

import java.io.Serializable;

/*论坛手机刷机汇热度信息 */
public class Statphone implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Per phone activity stats; the counts break topics down by kind.
	 */
	public long writetime;
	public int pid;//手机编号
	public int platid;//平台编号
	public int rid;//附加表
	public String phonename;//手机名称
	public double phonescore;//手机评分
	public int authorCount;//应用作者数量
	public int topicCount;//帖子数量
	public int replyUserCount;//回复人数
	public int replyCount;//回复总数
	public int answercount;//提问未解决数量
	public int qwcount;//对应“问答”	int	提问总数
	public int bibleCount;//资讯总数
	public int good_topicCount;//防刷机必读	int	统计防刷机必读
	public int hide_topicCount;//手机应用隐藏帖子数	int	手机应用隐藏帖子数
	public int pic_topicCount;//图片帖子数	N/A	图片帖子数
	public int original_topicCount;//原创帖	N/A	原创帖	N/A
	public int game_topicCount;//游戏帖子数	N/A	游戏帖子数
	public int link_topicCount;//网址帖子数	N/A	网址帖子数
	public int ring_topicCount;//铃声帖子数	N/A	铃声帖子数
	public int general_topicCount;//通用帖子数	N/A	通用帖子数
	public int vote_topicCount;//投票帖子数（不包括帖子投票）	N/A	投票帖子数（不包括帖子投票）
	public int theme_topicCount;//主题帖子数	N/A	主题帖子数
	public int soft_topicCount;//软件帖子数	N/A	软件帖子数
	public int question_topicCount;//问答贴	N/A	问答贴
	public int ppid;
	public int entercounter;
}
