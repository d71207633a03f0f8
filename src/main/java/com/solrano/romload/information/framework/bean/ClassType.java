package com.solrano.romload.information.framework.bean;

/**机型分类**/
public class ClassType {
	public String classname;
//			,分类名
	public String remarkshort;
//			,短简介
	public String writetime;
//			,写入时间
	public String remark;
//			,分类介绍(文字说明)
	public String content;
//			,三级分类下面区分型号为20,21
	public String imgs;
//			,分类图片缩略图(暂时不用)
	public String imgl;
//			,分类图片原图(暂时不用)
	public String imgm;
//			,分类图片中图（暂时不用)
	public int classid;
//			,系统分类Id
}
