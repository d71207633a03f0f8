/*
 * Click on a row's delete control: entries with uninstallType 1 only get a toast, and any other
 * type opens the fragment's confirmation popup for that entry.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

class RecycleItemClickListener implements View.OnClickListener {
	final RecycleBinFragment fragment;

	RecycleItemClickListener(RecycleBinFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppEntry appEntry = (AppEntry) v.getTag();
		if (appEntry.uninstallType == 1){
			fragment.showToast("不可卸载");
		}else {
			fragment.showConfirmDialog(appEntry);
		}
	}
}
