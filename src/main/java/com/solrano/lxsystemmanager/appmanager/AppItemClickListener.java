/*
 * Forwards a click to the fragment's uninstall flow, using the AppEntry that the adapter stored as
 * the clicked view's tag.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

/***
 * 卸载应用的点击事件处理
 */
class AppItemClickListener implements View.OnClickListener {
	final AppManagerFragment fragment;
	AppItemClickListener(AppManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AppEntry appEntry = (AppEntry) v.getTag();
		fragment.uninstallApp(appEntry);
	}
}
