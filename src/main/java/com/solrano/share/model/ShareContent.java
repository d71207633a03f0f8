/*
 * Serializable data for one share: QQ reads imageUrl, Qzone reads imageUrls, and Weibo reads and
 * may fill thumbnail.
 */
package com.solrano.share.model;

import com.solrano.sjgslib.bean.TopicBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareContent implements Serializable {
	private static final long serialVersionUID = 627433465432832203L;
	public String summary = "";
	public String title = "";
	public String targetUrl = "";
	public ArrayList<String> imageUrls = new ArrayList<String>();
	public String imageUrl = "";
	/**
	 * Compressed image bytes; null until set, and WeiboShareManager may fill it with a logo.
	 */
	public byte[] thumbnail;
	public String appName = "";
	public int flag=0;	
	public TopicBean topic;	
}
