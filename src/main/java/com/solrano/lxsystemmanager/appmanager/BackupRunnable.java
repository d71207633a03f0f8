/*
 * Background job that backs up every checked entry one after another, ignoring individual results.
 * It then posts message code 15 with a completion text to the fragment's handler, so the toast is
 * shown on that handler's thread.
 */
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
		for (AppEntry app : fragment.adapter.getItems()) {
			if (app.checked) 
				fragment.backupApp(app);
			
		}
		// 批量备份完成,发消息提示完成
		Message message = new Message();
		message.what = 15;
		Bundle data = new Bundle();
		data.putString("msg", "备份完成");
		message.setData(data);
		fragment.handler.sendMessage(message);
	}
}
