/*
 * Keeps the fragment's list in step with package broadcasts. On a removal it drops the first entry
 * with the removed package name and refreshes the adapter. Additions are received but change
 * nothing.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

class PackageChangeReceiver extends BroadcastReceiver {
	final AppManagerFragment fragment;

	PackageChangeReceiver(AppManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String pkName = null;
		String dataString = intent.getDataString();
		if (dataString != null) {
			// The data has the form package:name, so the part after the first colon is taken;
			// without a colon the whole string is used. For example, "package:com.x.y" gives
			// "com.x.y".
			String[] strings = dataString.split(":");
			if (strings.length > 1)
				pkName = strings[1];
			else
				pkName = strings[0];
		}
		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			// 新安装一个应用程序
		} else if (intent.getAction().equals(
				"android.intent.action.PACKAGE_REMOVED")) {
			// 移除一个应用程序
			if (fragment.adapter != null) {
				List<AppEntry> apps = fragment.adapter.getItems();
				if (apps != null) {
					for (AppEntry app : apps) {
						if (app.packageName.equals(pkName)) {
							apps.remove(app);
							fragment.adapter.notifyDataSetChanged();
							// Returning right after the removal ends the loop before the iterator
							// walks the changed list.
							return;
						}
					}
				}
			}
		}
	}
}
