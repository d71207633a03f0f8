package com.solrano.sjgslib.bean;

/**
 * Answer-team member entry for a forum team, with answer and reply counts.
 */
public class WdUserBean {
	public int id; // 编号
	public int teamid; // 论坛ID
	public int userid; // 版主ID（用户ID）
	public String username; // 版主ID（昵称）
	public int bestanswercount; // 获得最佳回答数
	public int teamlevel; // 版组等级，1为极星团队成员，2为吉星团队成员
	public int popular; // 该版主在本版的人气（回复次数算法？）
	public int tiecount; // 总回帖数
	/**
	 * 0 enabled, 1 locked, 2 disabled.
	 */
	public int state; // 该用户所属版主的状态：即是否属大团队成员（0启用用户，1锁定用户，
						// 2停用用户）

	public String teamname; // 版本名称

	public int teamscore; // 吉星团队成员的总积分

    public int tieanswercount;// 平局数
}
