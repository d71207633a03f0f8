/*
 * Page result with a black-user list plus integer flags that say whether the board is a forum or a
 * section and which blacklist rights apply.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ForumBlackUserBean;

import java.util.List;

public class BlackListPageBean extends BasePageBean {

	public List<ForumBlackUserBean> blackuserlist;

	public int boardtype;// 0:论坛 1:版块
	public int canmanageblack;// 是否有添加版块黑名单权限，权限等同版块管理权限
	public int canmanageglobalblack;// 是否有添加全局黑名单权限，权限等同站点版主、站点管理员权限
}
