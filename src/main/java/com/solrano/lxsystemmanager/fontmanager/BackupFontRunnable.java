/*
 * Runs off the main thread to make the system-font backup, then reports the outcome as a what=1
 * message. The handler shows that message's "message" string as a toast.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.os.Bundle;
import android.os.Message;

import com.solrano.lxsystemmanager.appmanager.PackageHelper;
import com.solrano.lxsystemmanager.util.FontFileUtils;

class BackupFontRunnable implements Runnable {
	final FontManagerActivity activity;

	BackupFontRunnable(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		Bundle bun = new Bundle();
		// When permission is not granted, the font step is skipped and only the failure text is
		// sent.
		if (!PackageHelper.grantFullPermission(null)) {
			bun.putString("message", "未获取root权限");
		} else {
			boolean result = FontFileUtils.installDownloadedFont();
			if (result) {
				bun.putString("message", "备份系统字体成功");
			} else {
				bun.putString("message", "备份系统字体失败");
			}
		}
		msg.setData(bun);
		activity.handler.sendMessage(msg);
	}
}
