/*
 * Click listener for a tool row that passes its URL, together with the adapter's application and
 * context, to DownloadManager.addTask.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.util.Log;
import android.view.View;

import com.solrano.download.manager.DownloadManager;

/**
 * 下载点击事件
 */
class ToolDownloadClickListener implements View.OnClickListener{

	/**
	 * Starts a download of one URL through the adapter's application and context when the row
	 * button is tapped.
	 */
	final ToolAdapter adapter;
	private String url;
	public ToolDownloadClickListener(ToolAdapter adapter,String url){
		this.adapter = adapter;
		// The URL is fixed at construction, so a row that shows a different item needs a new
		// listener.
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		// The URL is logged as given; no check is made for null or empty before the task is added.
		Log.v("romceshi","url:"+url);
		DownloadManager.addTask(adapter.application, adapter.context, url);
	}
}
