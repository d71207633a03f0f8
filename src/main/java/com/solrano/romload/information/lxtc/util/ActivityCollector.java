package com.solrano.romload.information.lxtc.util;

import android.app.Activity;
import android.text.TextUtils;

import com.solrano.romload.information.framework.bean.RuntimeActInfo;

import java.util.HashMap;
import java.util.Map;

public class ActivityCollector {
	private static Map<String, RuntimeActInfo> activities = new HashMap<String, RuntimeActInfo>();

	public static void finishAll() {
		finishActivity(null);
	}

	/** 退出应用程序 */
	public static void exitApp(Activity activity, int errcode) {
		// Finishes the caller first, then all registered activities, before the process exits with
		// errcode.
		activity.finish();
		finishAll();
		System.exit(errcode);
	}

	/** 关闭指定名称的Activity，名称为空时关闭全部 */
	public static void finishActivity(String clsname) {
		// Iterates a snapshot-free keySet; finishing an activity must not add or remove entries
		// during this loop.
		for (String clskey : activities.keySet()) {
			RuntimeActInfo actinfo = activities.get(clskey);
			if (actinfo == null || actinfo.act == null)
				continue;
			// An empty or null clsname matches every entry, which is how finishAll closes
			// everything.
			if (TextUtils.isEmpty(clsname)
					|| actinfo.actname.equals(clsname)) {
				try {
					activities.get(clskey).act.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/** 保存已经创建的Activity */
	public static void addActivity(String clsname, Activity activity) {
		// The latest activity registered under a name is kept; it replaces any earlier one with
		// the same name, and entries are never removed here.
		if (!activities.containsKey(clsname) || activities.get(clsname) == null
				|| activities.get(clsname).act != activity) {
			activities.put(clsname, new RuntimeActInfo(clsname, activity));
		}
	}
}
