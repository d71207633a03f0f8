/*
 * Handles backup messages on the thread that created it. A message whose object is "OK" refreshes
 * the list. Message code 15, which BackupRunnable sends, shows the bundled "msg" text as a toast
 * when that text is non-empty.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;

/***
 * 处理备份应用后续操作
 */
class BackupResultHandler extends Handler {
	final AppManagerFragment fragment;

	BackupResultHandler(AppManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			if (msg.obj.toString().equals("OK"))
				fragment.adapter.notifyDataSetChanged();
		}

		switch (msg.what) {
		case 15:
			// 批量备份完成,提示完成
			String info = msg.getData().getString("msg");
			if (info != null && !info.equals(""))
				fragment.showToast(info);
			break;
		}

	}
}
