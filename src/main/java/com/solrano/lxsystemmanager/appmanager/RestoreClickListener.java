/*
 * Confirm action of the activity's restore popup. backupType 0 reinstalls the entry's file through
 * BackupPaths and toasts the outcome, backupType 1 hands the file to RecycleUtil, and other types
 * do nothing. The popup is dismissed whenever it exists, even if the tag holds no entry.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.lxsystemmanager.util.RecycleUtil;

class RestoreClickListener implements View.OnClickListener {
	final RecycleBinActivity activity;

	RestoreClickListener(RecycleBinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppEntry appEntry = (AppEntry) v.getTag();
		if (appEntry != null) {
			if (activity.backupType == 0) {//手机应用回收站
				if (BackupPaths.installSystemApp(appEntry.sourceDir)) // 还原
					activity.showToast("还原成功");
				else
					activity.showToast("还原失败");
			} else if (activity.backupType == 1){//SD卡应用回收站
				RecycleUtil.restoreApk(activity.context, appEntry.sourceDir);
			}				
		}
		if (this.activity.confirmPopup != null)
			this.activity.confirmPopup.dismiss();
	}
}
