/*
 * Serializable notice entry pointing at a topic by id; its title and description start as empty
 * strings.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class TopicNoticBean implements Serializable {

	private static final long serialVersionUID = -5640083521274616177L;
	public int id;// 编号
	public int topicid;// 主题帖编号
	public String topictitle="";// 主题帖标题
	public String topicdes="";// 主题描述
}
