package com.solrano.sjgslib.bean;

public class PartContentBean{
	/**
	 * parttype 4 is a web image and 5 a local image, shown through img; other types are text.
	 */
	public int parttype;//类型4、5显示图片，其他为普通内容
	public String msg;
	public String img;//4为网络图片，5为本地图片
	public int width;// 图片宽度
	public int height;// 图片高度
	public int size;// 图片的大小
	public String url;
}
