package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * Score handed out to a user in a forum, with its type, time and reason.
 */
public class UsergetBean implements Serializable  {

	private static final long serialVersionUID = 1L;
	public int Forumid;//论坛编号
	public int Userid;//用户编号
	public int Scoretype;//积分类型
	public long Writetime;//发放时间
	public int Score;//发放积分
	public int Opuserid;//操作人员
	public String Reason;//发放原因
	public int Rid;
    /**
     * 1 is an ordinary user, 2 a forum manager, 3 on the forum blacklist.
     */
    public int Usertype;//用户类型 1普通用户 2论坛管理员 3论坛黑名单

}
