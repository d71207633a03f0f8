/*
 * Marks a picture path with start and end positions and orders beans by start, ascending; end
 * plays no part in the ordering.
 */
package com.solrano.sendtopic.bean;

/**
 * 图片信息实体
 *
 */
public class PicBean implements Comparable<PicBean> {
	public String path = "";
	public Integer start = 0;
	public int end = 0;

	@Override
	public int compareTo(PicBean another) {
		return this.start.compareTo(another.start);
	}

}
