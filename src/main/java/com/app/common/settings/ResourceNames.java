/*
 * Names of drawable resources used for page, dialog, list item and title bar styling. They are
 * public static and non-final, so they can be reassigned at runtime before the views that use them
 * are built.
 */
package com.app.common.settings;

/**
 * 应用资源选项
 */
public class ResourceNames {
	/** 页面背景*/
	public static String background = "background";
	
	/** 弹出框的顶部*/
	public static String dialogTop = "dialog_top";
	/** 弹出框的图标背景*/
	public static String dialogIcon = "dialog_icon";
	/** 弹出框的底部*/
	public static String dialogBottom = "dialog_bottom";
	/** 控件背景样式*/
	public static String buttonBg = "bg_button_h";
	
	/** 条目选中时背景样式*/
	public static String itemSelectedBg = "bg_item_selecte";
	/** 条目未选中时背景样式*/
	public static String itemDefaultBg = "bg_item_default";
	/**
	 * This name keeps its leading space exactly as written.
	 */
	public static String docIcon = " doc";
	
	/**
	 * 标题栏背景
	 */
	public static String titleBarBg = "bg_titlebar";
	
	/**
	 * 标题栏Back图标
	 */
	public static String titleBack = "title_back";
}
