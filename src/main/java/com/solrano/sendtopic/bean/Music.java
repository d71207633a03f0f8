/*
 * The constructor sets all three public fields, and there is no other behaviour.
 */
package com.solrano.sendtopic.bean;

/**
 * 分类条目：名称、编号与图标
 */
public class Music {
	public String name;
	public int id;
	public int res_id;

	public Music(String name, int id, int res_id) {
		this.name = name;
		this.id = id;
		this.res_id = res_id;
	}
}
