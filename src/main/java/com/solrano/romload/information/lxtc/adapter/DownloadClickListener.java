/*
 * Per-row click handler that logs its captured URL and queues it with DownloadManager, using the
 * owning RomAdapter's application and context fields.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.util.Log;
import android.view.View;

import com.solrano.download.manager.DownloadManager;

class DownloadClickListener implements View.OnClickListener {

	final RomAdapter owner;
	private String url;

	public DownloadClickListener(RomAdapter owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		Log.v("romceshi", "url:" + url);
		DownloadManager.addTask(owner.application, owner.context, url);

	}

}
