/*
 * Receives download messages on the handler's thread and turns them into UI updates through the
 * shared UpdateManager: message 0 stores the total length, 1 reports bytes done, 2 installs the
 * finished file, and 3 handles a failed download. In mode 3, progress goes to the owner's
 * confirmDialog and a finished install ends the process; in any other mode, progress goes to the
 * status-bar notification.
 */
package com.solrano.update.check;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrano.common.util.ToastUtils;
import com.solrano.update.data.DownloadDao;

class DownloadHandler extends Handler {
	final UpdateManager owner;
	private final int forceMode;
	private final String apkPath;

	DownloadHandler(UpdateManager manager, int mode, String url) {
		owner = manager;
		forceMode = mode;
		apkPath = url;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				Bundle data = msg.getData();
				// Message 1 divides by this value, so a what-0 message carrying a nonzero length
				// must arrive first.
				owner.fileLength = data.getInt("fileLen");
				if (forceMode == 3) {
					owner.confirmDialog.showProgress(owner.fileLength);
				}
				break;
			case 1:
				Bundle data1 = msg.getData();
				int doneSize = data1.getInt("done");
				if (forceMode == 3) {
					owner.confirmDialog.updateProgress(owner.fileLength, doneSize);
				} else {
					System.out.println(doneSize + "    " + owner.fileLength);
					// Multiplying by 100L keeps the product in long range for large files.
					int percentage = (int) (doneSize * 100L / owner.fileLength);
					System.out.println("下载百分比" + percentage + "%");

					// 进度增长超过1%时才刷新通知栏
					if ((((doneSize - owner.lastNotifiedBytes) * 100.0) / owner.fileLength) > 1) {
						// For fileLength 1,000,000 and lastNotifiedBytes 0, doneSize 15,000 gives
						// 1.5, so the notification refreshes at 1 percent; the next refresh needs
						// more than 10,000 further bytes.
						owner.showProgressNotification(owner.fileLength, percentage, false);
						owner.lastNotifiedBytes = doneSize;
					}
				}
				break;
			case 2:
				DownloadDao dao = new DownloadDao(owner.activity);
				dao.close();
				Bundle data2 = msg.getData();
				String path = data2.getString("filepath");
				System.out.println("打开路径：" + path);

				if (!UpdateManager.isSdCardMounted()) {
					UpdateManager.runShellCommand("chmod 644 " + path);
				}

				owner.installApk(path);
				if (forceMode == 3) {
					System.exit(0);
				} else {
					System.out.println("取消通知栏");
					owner.showProgressNotification(0, 0, true);
				}
				break;
			case 3:
				System.out.println("下载失败，关闭数据库，重下");
				DownloadDao dao2 = new DownloadDao(owner.activity);
				dao2.close();
				// An arg1 below 1 restarts the same URL in the same mode; otherwise the
				// storage-space toast is shown and nothing is retried.
				if (msg.arg1 < 1) {
					owner.downloadApk(apkPath, forceMode);
				} else {
					ToastUtils.showShortToast(owner.activity, "内存卡空间不足，请清理后下载");
				}
		}
	}

}
