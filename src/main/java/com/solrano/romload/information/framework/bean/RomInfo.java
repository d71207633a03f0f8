package com.solrano.romload.information.framework.bean;

import java.io.Serializable;

/***
 * Rom基本信息
 * **/
public class RomInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String author;
//			,Rom作者
	public int goodcount;//zan
//			,赞成票
	public int phoneid;
//			,ROM包对应的手机id
	public int shengdian;
//			,省电
	public int point;

//			,状态内部使用
	public int downcount;
//			,Rom下载总数
	public String fileext;//zip
//			,文件名后缀
	public String img;
//			,Rom图标
	public String classname;
//			,ROM包分类名字（重复）
	public String keywords;
//			,ROM包关键字（系统内部使用）
	public int classid;
//			,ROM包分类
	public String rominfo;
//			,ROM说明
	public int ptid;
//			,分页专用：如果点击第一页，ptid是最后1条的id，如果点击最后1页，ptid是第1条的id，使用里取出1-5页的数据的哪一页
	public int romid;
//			,ROMId
	public String fromurl;
//			,ROM包来源页
	public int isopen;
//			,是否可见（0:不可见如果>0则为论坛头条帖子id）
	public String romvs;
//			,ROM包版本
	public String writetime;
//			,写入时间
	public String romurl;
//			,ROM包Url
	public int sharecount;
//			,分享量
	public int meihua;
//			,美化
	public int rlycount;
//			,评论数(移动社区返回)
	public int sysvsid;
//			,系统版本Id（系统内部使用）
	public int zonghe;
//			,综合
	public String sysvsname;
//			,系统版本
	public String romname;
//			,ROM包名
	public int topicid;
//			,话题Id
	public int wending;
//			,稳定
	public int liuchang;
//			,流畅
	public int score;
//			,星级
	public int favcount;//收藏量
	/**
	 * Boxed Long, so it is null when the server omits the length.
	 */
	public Long filelength;
}
