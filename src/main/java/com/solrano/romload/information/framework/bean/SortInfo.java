/*
 * A sort option record: a display name and an internal id.
 */
package com.solrano.romload.information.framework.bean;

/** 排序信息**/
public class SortInfo {
	public String SortName;
//			,排序名字
	public int SortId;
//			,排序id(系统内部使用)
}
