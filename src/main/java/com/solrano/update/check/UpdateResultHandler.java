/*
 * Receives the server's update info and decides what the user sees. An empty or failed reply, or a
 * version no newer than the installed one, ends with a toast unless the check is silent. A newer
 * version is recorded in preferences for checkUpdate's throttle, and the APK is looked for
 * locally. Then the optional or the mandatory dialog is chosen from bean.force.
 */
package com.solrano.update.check;

import android.os.Environment;
import android.text.TextUtils;

import com.solrano.common.util.ToastUtils;
import com.solrano.update.bean.SoftUpdateJsonBean;
import com.solrano.update.download.UpdateCallback;

import java.io.File;

class UpdateResultHandler implements UpdateCallback {
	final UpdateManager owner;

	UpdateResultHandler(UpdateManager manager) {
		owner = manager;
	}

	@Override
	public void onUpdateChecked(SoftUpdateJsonBean bean) {
		try {
			if (bean == null) {
				if (!owner.silentMode) {
					ToastUtils.showShortToast(owner.activity, "暂时无法更新");
				}
				return;
			}
			if (TextUtils.isEmpty(bean.msg)) {
				if (!owner.silentMode) {
					ToastUtils.showShortToast(owner.activity, "暂时无法更新");
				}
				return;
			}
			System.out.println("获取更新信息返回");
			if (!owner.hasNewVersion(bean.newversion, owner.activity)) {
				if (!owner.silentMode) {
					ToastUtils.showShortToast(owner.activity, "已经是最新版本");
				}
				return;
			} else {
				UpdatePrefs.putInt(owner.activity, "LAST_UPDATE_VERSION",
						bean.newversion);
				UpdatePrefs.putInt(owner.activity, "LAST_UPDATE_FORCE", bean.force);
				final String apkPath = bean.downurl;
				// For example, a URL ending in "/files/app.apk" gives "app.apk"; one ending in "/"
				// gives an empty name, which never counts as downloaded.
				final String fileName = apkPath.substring(apkPath.lastIndexOf("/") + 1);
				final String downloadDir;
				if (UpdateManager.isSdCardMounted()) {
					downloadDir = Environment.getExternalStorageDirectory() + "/download/";
				} else {
					final String sysDownloadDir = owner.activity.getFilesDir().getPath() + "/download/";
					UpdateManager.runShellCommand("chmod 755 " + sysDownloadDir);
					downloadDir = sysDownloadDir;
				}

				// This must match the directory the download writes to, or an existing file is
				// missed and fetched again.
				final File apkFile = new File(downloadDir, fileName);
				if (apkFile.exists() && !TextUtils.isEmpty(fileName)) {
					owner.apkReady = true;
					owner.apkPath = apkFile.getPath();
				} else {
					owner.apkReady = false;
				}
				System.out.println("不是最新版本");
				// Silent checks with force 2 show nothing and record no prompt time; force values
				// outside 0 to 3 show nothing but still record the time when silent.
				if (bean.force != 2
						|| !owner.silentMode) {
					if (bean.force == 2
							&& !owner.silentMode) {
						owner.showUpdateDialog(bean, owner.apkReady);
					} else if (bean.force == 3) {
						System.out.println("强制升级");
						owner.showForceUpdateDialog(bean, owner.apkReady);
					} else if (bean.force == 1
							|| bean.force == 0) {
						owner.showUpdateDialog(bean, owner.apkReady);
					}
					// This timestamp drives checkUpdate's 12-hour silent window.
					if (owner.silentMode) {
						UpdatePrefs.putLong(owner.activity, "LAST_UPDATE_NOTE_TIME",
								System.currentTimeMillis());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!owner.silentMode) {
				ToastUtils.showShortToast(owner.activity, "暂时无法更新");
			}
		}
	}
}
