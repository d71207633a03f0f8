/*
 * Runs ImageCache.trimDiskCache when executed, as a Runnable for a separate thread.
 */
package com.solrano.lexungallery.cache;

/**
 * 用后台线程 实现缓存清理工作
 *
 */
class BackgroundTask implements Runnable {


	@Override
	public void run() {
		ImageCache.trimDiskCache();
	}
}
