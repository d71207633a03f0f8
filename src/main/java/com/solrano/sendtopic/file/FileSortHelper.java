/*
 * Holds SortMethod; FileCategoryHelper.query sorts by title only for name.
 */
package com.solrano.sendtopic.file;

/**
 * 文件排序方式
 */
public class FileSortHelper {
	public enum SortMethod {
		name
	}
}
