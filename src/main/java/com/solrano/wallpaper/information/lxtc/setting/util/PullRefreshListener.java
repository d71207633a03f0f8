/*
 * Header callbacks. The header tasks call onRefreshBegin when the margin reaches 0, and
 * onRefreshDone after that.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

/**
 * 刷新事件
 * 
 */
public interface PullRefreshListener {
	public abstract void onRefreshBegin();

	public abstract void onRefreshDone();

	public abstract void onRefreshReset();

	public abstract void onScrollEnd();
}
