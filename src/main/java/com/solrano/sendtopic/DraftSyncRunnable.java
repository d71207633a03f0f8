/*
 * Runnable that, when run, asks AndroidUtil to create the app's directories on whatever thread
 * runs it.
 */
package com.solrano.sendtopic;

import com.solrano.sendtopic.face.AndroidUtil;

class DraftSyncRunnable implements Runnable {
	final  WriteTopicActivity activity;

	DraftSyncRunnable(WriteTopicActivity activity){
		this.activity=activity;
	}


	@Override
	public void run() {
		AndroidUtil.createAppDirs();
	}

}
