/*
 * Holds one post being prepared for upload: the draft bean, its local attachments, and the send
 * state with progress. Attachments are kept twice, once in a map keyed by local path and once in a
 * list in insertion order, and add and clearAdjunct update both together. clone copies exactly the
 * fields that equals compares, so a clone compares equal to its source. setArticleState keeps the
 * object's state and the draft's status in step.
 */
package com.solrano.sendtopic.bean;

import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.bean.TopicDraftBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章类
 *
 */
public class Article implements Cloneable, Serializable {
	private static final long serialVersionUID = 7247714666080613254L;
	// 发送状态
	public static final int STATE_SEND_WAIT = 0;// 等待发帖
	/**
	 * State values are not in numeric order: ready-to-send is 7, yet it sits between waiting (0)
	 * and sending (1).
	 */
	public static final int STATE_READY_TO_SEND = 7;// 准备发帖
	public static final int STATE_SENDING = 1;// 正在发帖
	public static final int STATE_SEND_OVER = 2;// 发帖成功
	public static final int STATE_SEND_FAIL = 3;// 发帖失败
	public static final int STATE_SEND_FAIL_NETWORK = 4;// 网络中断导致发帖失败
	public static final int STATE_SEND_FAIL_STOP = 5;// 发送被停止
	public int rate = 0;// 当前发送百分比
	public int state = STATE_SEND_WAIT;// 当前的发帖状态

	public String uploadContent = "";// 发送到服务器的帖子正文，此正文为带附件标签的正文
	public TopicDraftBean topicBean = new TopicDraftBean();// 帖子实体
	/**
	 * Keyed by each attachment's localurl, so at most one attachment per local path is kept here.
	 */
	public Map<String, TopicAttachmentBean> adjunctMap = new HashMap<String, TopicAttachmentBean>();// 本地附件实体集合
	public List<TopicAttachmentBean> adjunctList = new ArrayList<TopicAttachmentBean>();// 本地附件有序的实体集合
	public List<TopicAttachmentBean> neturlList = new ArrayList<TopicAttachmentBean>();// 缓存已经生成好的附件网络地址

	public Article(int userid, int forumid, String forumname, int cid) {
		topicBean.cid = cid;
		topicBean.classid = 0;
		topicBean.userid = userid;
		topicBean.forumid = forumid;
		topicBean.forumname = forumname;
		this.state = STATE_SEND_WAIT;
	}

	public Article() {
	}

	/**
	 * Adding a second attachment with the same localurl replaces the map entry, but the list keeps
	 * both, so the two collections can differ in size.
	 */
	public void add(TopicAttachmentBean b) {
		adjunctMap.put(b.localurl, b);
		adjunctList.add(b);
	}

	public void clearAdjunct() {
		adjunctMap.clear();
		adjunctList.clear();
		neturlList.clear();
	}

	/**
	 * Goes through the four-argument constructor, so state resets to STATE_SEND_WAIT and rate to
	 * 0. Attachments become fresh beans carrying only localurl, and adjunctList, neturlList and
	 * uploadContent start empty.
	 */
	public Object clone() {
		Article article = new Article(topicBean.userid, topicBean.forumid, topicBean.forumname, topicBean.cid);
		article.topicBean.classid = topicBean.classid;
		article.topicBean.title = topicBean.title;
		article.topicBean.content = topicBean.content;
		TopicAttachmentBean tempb = null;
		for (TopicAttachmentBean b : adjunctMap.values()) {
			tempb = new TopicAttachmentBean();
			tempb.localurl = b.localurl;
			article.adjunctMap.put(tempb.localurl, tempb);
		}
		return article;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Article))
			return false;
		Article article = (Article) obj;
		// forumid and forumname are not compared. Attachments match first by map size, then by
		// looking up each localurl in the other map, so list order and neturlList do not matter.
		if (this.topicBean.cid == article.topicBean.cid && this.topicBean.classid == article.topicBean.classid
				&& this.topicBean.userid == article.topicBean.userid
				&& this.topicBean.title.equals(article.topicBean.title)
				&& this.topicBean.content.equals(article.topicBean.content)
				&& this.adjunctMap.size() == article.adjunctMap.size()) {
			TopicAttachmentBean tb2 = null;
			for (TopicAttachmentBean tb1 : this.adjunctMap.values()) {
				tb2 = article.adjunctMap.get(tb1.localurl);
				if (tb2 == null || !tb1.localurl.equals(tb2.localurl)) {
					System.out.println("2.................false");
					return false;
				}
			}
			return true;
		}
		System.out.println("1.................false");
		return false;
	}

	/**
	 * 设置状态
	 * 
	 * @param state
	 */
	public void setArticleState(int state) {
		// Writing state alone would leave topicBean.status holding the old value.
		this.state = state;
		this.topicBean.status = state;
	}
}
