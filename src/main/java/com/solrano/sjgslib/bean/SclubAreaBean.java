/*
 * Serializable area record that ties an area id and name to a club column and a forum.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 新家园区域
 * 
 */
public class SclubAreaBean implements Serializable {

	private static final long serialVersionUID = 7428977535852449685L;

	public int areaid; // 分区ID

	public int clubid; // 所属新家栏目的ID

	public int forumid; // 版块ID

	public String areaname; // 分区名称

}
