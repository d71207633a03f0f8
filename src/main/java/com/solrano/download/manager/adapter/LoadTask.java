/*
 * Adds a download in two steps. runTask builds the DownloadTask and reads its database row.
 * onResult then registers the task under its url, sets the row to state 1 and adds it to the
 * adapter's list. onResult uses the task and item that runTask set, so runTask has to have
 * completed first.
 */
package com.solrano.download.manager.adapter;

import com.solrano.common.task.BaseTask;
import com.solrano.download.manager.DownloadTask;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;

/**
 * 新建下载任务：后台建立 DownloadTask（写数据库并开始下载），完成后把任务加入正在下载列表
 */
class LoadTask extends BaseTask {
	final DownloadingAdapter owner;
	private DownloadTask task;
	private FileInfo item;

	LoadTask(DownloadingAdapter owner) {
		super(owner.context);
		this.owner = owner;
	}

	@Override
	protected String runTask(String... urls) {
		String url = urls[0];
		task = new DownloadTask(AppConfig.prefix, url, owner.context,
				owner.handler, owner.executor, owner.application,
				AppConfig.pathByUrl.get(url));
		item = owner.db.getTaskByPath(owner.application, task.url, owner.context);
		return url;
	}

	@Override
	protected void onResult(String url) {
		super.onResult(url);
		AppConfig.tasksByUrl.put(task.url, task);
		item.state = 1;
		owner.items.add(item);
		owner.notifyDataSetChanged();
		// activity may be null, and then the count refresh is skipped.
		if (owner.activity != null) {
			owner.activity.refreshCounts();
		}
	}
}
