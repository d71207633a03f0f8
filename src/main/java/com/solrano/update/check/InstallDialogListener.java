/*
 * Handles the buttons of the optional update dialog: cancel only dismisses it, and confirm
 * installs the already downloaded APK or starts a mode-0 download that reports progress in the
 * notification, then dismisses the dialog.
 */
package com.solrano.update.check;

import com.solrano.common.util.ToastUtils;
import com.solrano.login.widget.TipsDialog;
import com.solrano.login.widget.TipsDialogListener;
import com.solrano.update.bean.SoftUpdateJsonBean;

class InstallDialogListener implements TipsDialogListener {
	final UpdateManager owner;
	private final boolean forceUpdate;
	private final SoftUpdateJsonBean bean;
	private final TipsDialog dialog;

	InstallDialogListener(UpdateManager manager, boolean apkReady, SoftUpdateJsonBean pBean, TipsDialog installDialog) {
		owner = manager;
		forceUpdate = apkReady;
		bean = pBean;
		dialog = installDialog;
	}

	@Override
	public void onCancel() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfirm() {
		try {
			if (forceUpdate) {
				// Without external storage the APK sits in the app's internal files directory, so
				// it is made world-readable before the installer is asked to open it.
				if (!UpdateManager.isSdCardMounted()) {
					UpdateManager.runShellCommand("chmod 644 " + owner.apkPath);
				}
				owner.installApk(owner.apkPath);

			} else {
				owner.downloadApk(bean.downurl, 0);
			}
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(owner.activity, "暂时无法更新");
		}
	}
}
