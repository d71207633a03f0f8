package com.solrano.romload.information.lxtc.adapter;

import android.view.View;

import com.solrano.download.manager.DownloadManager;

/**
 * Click handler for the search row download button: queues the row's ROM URL with the download
 * manager, as DownloadClickListener does for the ROM list.
 */
class RomSearchClickListener implements View.OnClickListener {
	final RomSearchAdapter owner;
	private String url;

	RomSearchClickListener(RomSearchAdapter owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		DownloadManager.addTask(owner.application, owner.context, url);
	}
}
