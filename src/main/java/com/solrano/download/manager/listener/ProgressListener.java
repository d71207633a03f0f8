package com.solrano.download.manager.listener;

/**
 * 进度回调接口
 * */
public interface ProgressListener {
	/**
	 * 回调方法
	 * @param downloadSize
	 * 当前下载的量
	 * */
	public void onProgress(long downloadSize,long fileSize,int speed);
}
