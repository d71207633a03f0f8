package com.solrano.sjgslib.bean;

/**
 * 回复推送；
 */
public class RlyPushBean {
	public int sid; // 回复推送编号
	public int pushsenderid; // 回复推送的用户ID
	public long topicid; // 回复所在帖编号
	public int userid; // 在topicid帖子中被回复的人的用户编号
	public String act_content;// 评论内容
	public int act_userid; // 评论者的用户编号
	public String quote_content;// 回复内容
	public long writetime; // 评论时间
	public String nick; // 评论者的昵称
	public String headimg; // 评论者的头像
	/**
	 * flag 1 means a comment on my topic, 2 a comment or reply on my short post; replyid tells
	 * which floor and helps catch missed messages.
	 */
	public int flag; // 为1 时则为 评论我的贴 ，为2 时 则为 评论/回复我发的文字或图片动弹
	public long replyid;// 评论编号 客户端用来判断应该被回复自己的哪一层楼以及防止消息漏掉
}
