/*
 * Holds the state of one multi-thread download that DownloadStartThread and DownloadThread read
 * and write directly: the DAO, the UI handler, byte counts, the pause flag and the save folder.
 * Only one instance is kept, and startDownload launches a start thread only while no download is
 * running.
 */
package com.solrano.update.check;

import android.content.Context;
import android.os.Handler;

import com.solrano.update.data.DownloadDao;

import java.io.File;

public class DownloadManager {

	DownloadDao dao;
	Handler handler;
	Context context;
	int totalLength;// 总大小
	int downloaded;// 已下载的大小
	boolean paused;// 是否暂停
	String saveDir;// 文件保存路径

	private DownloadManager(Context context, Handler handler) {
		this.context = context;
		dao = new DownloadDao(context);
		this.handler = handler;
	}

	private static DownloadManager instance;

	/**
	 * Only the first call's context and handler are kept; later arguments are ignored.
	 */
	public static DownloadManager getInstance(Context context, Handler handler) {
		if (instance == null) {
			instance = new DownloadManager(context, handler);
		}
		return instance;
	}

	/**
	 * 重命名文件,将loader前缀去掉
	 */
	public static void renameFile(String oldFile, String newFile) {
		System.out.println(oldFile + "改为" + newFile);
		File of = new File(oldFile);
		File nf = new File(newFile);
		of.renameTo(nf);
	}
	/**
	 * DownloadStartThread sets this to true; it goes back to false on failure or when the last
	 * piece finishes.
	 */
	boolean downloading=false;
	public void startDownload(String url, int threadNum) {
		if(!downloading){
			new DownloadStartThread(this, url, threadNum).start();
		}
	}


}
