/*
 * Checks whether the path of the currently selected page is already in the activity's shared
 * loaded-URL list, and posts the answer to the activity's UI handler.
 */
package com.solrano.lexungallery.activity;

import android.os.Message;

class CacheCheckTask implements Runnable {
	final PhotoDetilActivity owner;

	CacheCheckTask(PhotoDetilActivity activity) {
		owner = activity;
	}

	public void run() {
		try {
			String url = null;
			url = owner.adapter.items.get(owner.currentPosition).path;
			Message message = owner.uiHandler.obtainMessage();
			// Code 1 means the page is not loaded yet and code 2 means it is already loaded.
			if (!owner.loadedUrls.contains(url)) {
				message.what = 1;
				owner.uiHandler.sendMessage(message);
			} else {
				message.what = 2;
				owner.uiHandler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
