/*
 * Totals for one media category, which FileCategoryHelper zeroes and refills on each refresh.
 */
package com.solrano.sendtopic.file;

/**
 * 一个分类下的文件数与总大小
 */
public class CategoryInfo {
	public long count;
	public long size;
}
