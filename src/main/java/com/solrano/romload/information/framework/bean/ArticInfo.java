package com.solrano.romload.information.framework.bean;

/**
 * Article fields as sent by the server; derection values follow the comment below it.
 */
public class ArticInfo {
	public String brandname;
	public String remark;
	public String content;
//			,文章内容
	public int rlycount;
//			,回复数量
	public int derection;
//			,文章方向(系统内部维护)，0：头条，1：推文，2：资讯，4：绿色
	public int tempclassid;
//			,类别模版（系统内部维护）
	public int topicid;
//			,文章Id
	public String writetime;
//			,写入时间
	public String simpletitle;
//			,文章标题
	public int readcount;
//			,阅读数量
	public int phoneid;
	public String keywords;
//			,文章关键词
	public int ptid;
//			,文章所属频道文章（文章，频道首页） ，适应手机评测
	public int isrecommend;
//			,是否推荐到首页 （为1时推荐，0时列表（新的在最前），-1时隐藏），适应手机评测
	public String phonename;
	public String brandid;
//			,品牌id 适应手机评测
}
