package com.solrano.sjgslib.bean;

import java.io.Serializable;

// 红包信息
public class BonusBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Red packet record: userid receives it, opuserid sends it; times are kept as strings, not
	 * timestamps.
	 */
	public int userid; // 用户ID（收到红包的人）

	public int rid; // 红包编号

	public int opuserid; // 操作用户ID（发红包的人）

	public int goodid; // 物品ID

	public int isopen; // 是否已拆开

	public String credate; // 创建时间字符串

	public String opendate; // 打开时间字符串

	public int classid; // 分类ID

	public String nick; // 用户昵称（收到红包的人）

	public String opusernick; // 操作用户昵称（发红包的人）

	public String goodname; // 物品名称

	public int nums; // 数量
}
