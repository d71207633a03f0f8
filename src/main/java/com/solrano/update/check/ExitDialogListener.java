/*
 * Handles the buttons of the mandatory update dialog: cancel closes it and ends the process, and
 * confirm either installs an APK already on disk or starts a mode-3 download, whose progress
 * DownloadHandler draws into the same confirmDialog.
 */
package com.solrano.update.check;

import com.solrano.common.util.ToastUtils;
import com.solrano.login.widget.TipsDialogListener;
import com.solrano.update.bean.SoftUpdateJsonBean;

class ExitDialogListener implements TipsDialogListener {
	final UpdateManager owner;
	/**
	 * Holds the apkReady flag it was given, not a separate force setting.
	 */
	private final boolean forceUpdate;
	private final SoftUpdateJsonBean bean;

	ExitDialogListener(UpdateManager manager, boolean apkReady, SoftUpdateJsonBean pBean) {
		this.owner = manager;
		this.forceUpdate = apkReady;
		this.bean = pBean;
	}

	@Override
	public void onCancel() {
		try {
			owner.confirmDialog.dismiss();
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfirm() {
		try {
			if (forceUpdate) {
				if (!owner.isSdCardMounted()) {
					UpdateManager.runShellCommand("chmod 644 " + owner.apkPath);
				}
				owner.installApk(owner.apkPath);
			} else {
				owner.downloadApk(bean.downurl, 3);
				owner.confirmDialog.setTitle("请不要退出，以免发生错误");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(owner.activity, "暂时无法更新");
		}
	}
}
