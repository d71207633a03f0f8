package com.solrano.sjgslib.bean;

/**
 * <pre>
 * 专门用于帖子列表各种特殊图标显示
 * bzRecommend(2^10, "BzRecommend", "编者推荐"),//
 * bible(2^7, "Bible", "圣经帖"),//
 * goods(2^6, "Good", "优秀帖"),//
 * hot(2^8, "Hot", "热门帖"),//
 * finish(2^3, "Finish", "完结帖"),//
 * solve(2^4, "Solve", "已解决"),//
 * unsolve(2^5, "UnSolve", "未解决"),//
 * vote(2^11, "Vote", "辩论帖"),//
 * shield(2^12, "Shield", "屏蔽帖");//
 * "isvote", "isbr", "iskill","isverify" 新增辩论帖，悬赏帖，资源审核中
 *                   
 * </pre>
 */
public class TopicStatusBean {

	/**
	 * Any new flag must take an unused power of two, 8192 or above, or it will overlap an existing
	 * icon.
	 */
	public final static int New = 1;// 显示NEW图标

	public final static int Lock = 2;// 显示锁定图标 结帖后，锁定不能回复

	public final static int Hide = 4;// 帖子隐藏

	public final static int Finish = 8;// 显示完结图标 结帖后，显示完结 不能回复

	public final static int Solve = 16;// 显示已解决图标 问答帖：已采纳答案 不能回复,资源锁定

    public final static int UnSolve = 32;// 显示未解决图标 问答帖：未采纳答案

	public final static int Good = 64;// 显示精华图标

	public final static int Bible = 128;// 显示置顶图表

	public final static int Hot = 256;// 显示热门图标 （主题被回复10次）

	public final static int NewUser = 512;// 用户发帖标注，在用户编号为千分位00000显示-

	public final static int BzRecommend = 1024;// 显示编者推荐图标

	public final static int Vote = 2048;// 显示辩论帖图标

	public final static int Shield = 4096;// 显示屏蔽的帖子

}
