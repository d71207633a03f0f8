package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * Note or tutorial entry tied to a forum topic; field names mix capital and lower case.
 */
public class TopicNoteBean implements Serializable{
	private static final long serialVersionUID = 2317338671135774L;

	/**
	 * 日志表
	 */
	public int ForumID;         					//论坛主键
	public int TopicID;							  	//主题主键
	public int UserID;								//用户ID
	public String nick;						  		//昵称	
	public String Title;							//标题   
	public String content;  						//教程内容
	public long  CreDate;    						//创建日期 
	/**
	 * 0 means not pinned and 1 means pinned; ppid then orders the pinned entries.
	 */
	public int IsTop; 							//是否置顶：0-不是置顶的，1-是置顶的
	public int ppid; 								//置顶排序
}
