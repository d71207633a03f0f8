/*
 * Serializable holder for one reply: its id, the author's id and nick, the time, title and score,
 * and a body split into content parts.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 回帖信息
 */
public class BestAnswerBean implements Serializable{
	private static final long serialVersionUID = -104135989712493101L;
	public int rlyid;			//回帖编号
	public int rlyuserid;		//回帖人编号
	public String rlynick;		//回帖人昵称
	public long createtime;		//回帖时间
	public String title;		//标题
	public int score;			//积分
	public List<PartContentBean> contentlist;
}
