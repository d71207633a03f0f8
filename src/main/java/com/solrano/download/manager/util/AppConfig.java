/*
 * Holds process-wide static state shared by the download manager: default screen dimensions, a
 * name prefix, an executor, list adapters, maps keyed by URL for running tasks and paths, the
 * pending and finished task lists, and the Application. Apart from the defaults, every field
 * starts null or empty here and is set by other code.
 */
package com.solrano.download.manager.util;

import android.app.Application;

import com.solrano.download.manager.DownloadTask;
import com.solrano.download.manager.adapter.DownloadListAdapter;
import com.solrano.download.manager.adapter.DownloadingAdapter;
import com.solrano.download.manager.model.FileInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AppConfig {
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	public static String prefix="";
	public static ExecutorService executor;
	public static DownloadListAdapter downloadedAdapter;
	public static DownloadingAdapter downloadEngine;
	public static Map<String,DownloadTask> tasksByUrl;
	public static Map<String,String>  pathByUrl;
	public static List<FileInfo> pendingTasks;
	public static List<FileInfo> finishedTasks;
	public static Application app;
	
	/**
	 * Only the first Application passed in is kept; later calls leave app unchanged.
	 */
	public static void init(Application application){
		if(app==null){
			app=application;
		}
	}
	
}
