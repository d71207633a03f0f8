/*
 * Carries a forum topic list page as serializable public fields: forum info, pinned and ordinary
 * topics in separate lists, notices, links and counts.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ForumBean;
import com.solrano.sjgslib.bean.GgBean;
import com.solrano.sjgslib.bean.PubBean;
import com.solrano.sjgslib.bean.RmdBean;
import com.solrano.sjgslib.bean.TopicBean;

import java.io.Serializable;
import java.util.List;

public class TopicListPageBean extends BasePageBean implements Serializable {
	/**
	 * A fixed version ID lets serialized copies load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	public ForumBean forum = null; // 版块信息
	public List<TopicBean> sticktopiclist;// 置顶帖
	public List<TopicBean> topiclist;// 普通帖子
	public List<PubBean> Publist=null; //公告
	public List<RmdBean> listrmd=null;
	public int activitystate=0; // 馆状态
	public int topiccount=0; // 帖子数

	public String Tscontent;
	public List<GgBean> linklist = null;
	public int phonecount=0; // 手机版块帖子数
}
