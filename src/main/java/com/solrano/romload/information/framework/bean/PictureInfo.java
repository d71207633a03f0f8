/*
 * Holds one small picture path, which is empty by default rather than null.
 */
package com.solrano.romload.information.framework.bean;

/** 姿势列表实体**/
public class PictureInfo {
	public String picsmall = ""; //路径
}
