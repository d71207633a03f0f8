package com.solrano.sjgslib.bean;

/**版块的管理员
 * 
 */
public class ForumManagerBean
{
	public int rid;//记录ID
	public int userid;//用户ID
	public int roleid;//角色代号
	public int forumId;//版块ID
	public int opuserid;//操作用户ID
	public long createTime;//该用户被设置管理员时的时间戳
	public String nick;//昵称
	public String headimg;//头像
	public int online=0;//是否在线
	public long lastupdatetime;
	public int Viprank;//VIP等级
	public int bzrank;
	/**
	 * roleflag is 0 for a normal manager and 1 for a super manager; forumType 1 is normal, 2 is
	 * EP.
	 */
	public int roleflag;//0:普通管理员  1:超级管理员
	public int forumType;//版块类型  1.普通版块  2.EP版块
}
