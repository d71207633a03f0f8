package com.solrano.lxsystemmanager.appmanager;

import android.os.Bundle;
import android.os.Message;

/***
 * 处理批量备份应用
 */
class BackupRunnable implements Runnable {
	final AppManagerFragment fragment;

	BackupRunnable(AppManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Reads the UI list from a worker thread; changes to it during the loop are not guarded
		// against.
		for (AppEntry localApp : fragment.adapter.getItems()) {
			if (localApp.checked) 
				fragment.backupApp(localApp);
			
		}
		// 批量备份完成,发消息提示完成
		Message localMessage = new Message();
		// 15 must match the case in BackupResultHandler.
		localMessage.what = 15;
		Bundle localBundle = new Bundle();
		localBundle.putString("msg", "备份完成");
		localMessage.setData(localBundle);
		fragment.handler.sendMessage(localMessage);
	}
}
