package com.solrano.sendtopic.bean;

/**
 * 帖子类别
 * 
 *
 */
public class ArticleType {
	/**
	 * Defaults to 1 (综合帖) when the no-arg constructor is used.
	 */
	public int type_id = 1;
	public String name = "综合帖";
	public boolean isSelect = false;
	public ArticleType(){
		
	}
	public ArticleType(int type_id,String name){
		this.type_id = type_id;
		this.name = name;
	}
	/*
	 * 
	 * 1=综合帖
	 * 4=投票帖
	 * 5=隐藏帖
	 * 7=提问帖
	 * 83=祝福帖
	 * 101=软件帖
	 * 102=游戏帖
	 * 106=音乐帖
	 * 107=视频帖
	 * 109=壁纸帖
	 */
}
