package com.solrano.romload.information.framework.bean;

/** 回复，消息类主题帖子实体**/
public class TopicEntity {
	public String writetime;
//			,写入时间
	public int rlynums;
//			,评论数量
	public int topicid;
//			,话题Id（topictype相对于parentid，为1时文章）
	public String nick;
//			,用户昵称
	public String vsname;
//			,系统版本
	public int istop;
//			,是否置顶（不为0，为0排序会变小）
	public int floors;
//			,楼层（非主题时，-1为最后一层，用于服务器返回当前页面最后一层）
	public int rid;
//			,系统id（手机id，文章id）
	public int quoteuserid;
//			,回复用户Id（非主题时）
	public String content;
//			,内容
	public String headimg;
//			,头像
	public int topictype;
//			,话题类型（主题时为的回复：主题，楼层，回复Id为0,1,2，楼层，回复Id主题为3，不是的为4）,
	public int userid;
//			,用户Id
	public String quotenick;
//			,回复用户昵称（非主题时）
	public int sort;
//			,排序方式（正序或反序）
	public String quote;
//			,回复人信息
	public int parentid;
//			,父id
	public int infoid;
//			,主题或评论本身的id
	public int score;
//			,话题分数
}
