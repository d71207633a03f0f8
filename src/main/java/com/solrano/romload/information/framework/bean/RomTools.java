package com.solrano.romload.information.framework.bean;

/***
 * ROM工具信息
 * **/
public class RomTools {
	public String tool_name;
//			,ROM工具名
	public String credate;
//			,写入时间
	public int isshow;
//			,是否显示
	public String description;
//			,简介
	public String tool_logo;
//			,ROM工具logo名
	public String cpdownurl;
//			,pc端下载地址
	public int filesize;
//			,工具大小
	public int classid;
//			,所属分类
	public int orders;
//			,排序
	public String mbdownurl;
//			,移动端下载地址
	public int rid;
//			,工具Id
	public String classname;
//			,工具分类名
	public int downcount;
//			,下载数量
	
	
}
