/*
 * Mutable carrier of a single size value, read and written through its public field.
 */
package com.solrano.lxsystemmanager.appmanager;

/**
 * 程序大小回调通知的数据对象
 *
 */
public class SizeInfo {
		public long size;

}
