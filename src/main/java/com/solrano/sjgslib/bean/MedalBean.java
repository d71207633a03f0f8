/*
 * Serializable medal entry that pairs a medal number with its image path.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 勋章类，我的资料栏目使用
 */
public class MedalBean implements Serializable{
	private static final long serialVersionUID = 2106632337020369311L;
	public int mid;// 勋章编号
	public String img_path;// 勋章图片
}
