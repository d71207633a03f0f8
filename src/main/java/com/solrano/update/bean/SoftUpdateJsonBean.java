/*
 * Adds three public fields to BaseJsonBean; newversion and force start at 0 until a reply sets
 * them.
 */
package com.solrano.update.bean;

/**
 * 软件更新检查的返回数据；提示文字在 msg 中
 */
public class SoftUpdateJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;

	/** 服务器上的最新版本号 */
	public int newversion = 0;

	/** 更新方式：0、1 普通提示，2 仅手动检查时提示，3 强制更新 */
	public int force = 0;

	/** 安装包下载地址 */
	public String downurl = "";
}
