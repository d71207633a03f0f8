/*
 * Runs a one-off memory cleanup off the main thread. doInBackground walks the running processes,
 * adds up each eligible process's memory figures, maps its process name to a package and asks the
 * system to kill it. onPostExecute then shows a toast with the count and the summed size. The
 * counters are fields written during the background pass and read afterwards on the main thread.
 */
package com.solrano.lxsystemmanager.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import com.app.common.util.NumberUtils;
import com.solrano.common.util.ToastUtils;

import java.util.List;

class MemoryCleanTask extends AsyncTask<Void, Void, Long> {
	final ToolService service;
	Context context;
	/**
	 * Counts kill requests issued, not processes confirmed gone.
	 */
	int killedCount;
	long freedMemory;
	List<ApplicationInfo> installedApps;

	public MemoryCleanTask(ToolService service, Context context) {
		this.service = service;
		this.context = context;
		killedCount = 0;
		freedMemory = 0;
	}

	protected Long killBackgroundTasks(Void... arg0) {

		ActivityManager activityManager = (ActivityManager) service
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runList = activityManager
				.getRunningAppProcesses();

		// Skips processes named "system" and "com.android.phone", and any process whose name
		// starts with this app's package, including its own sub-processes.
		for (RunningAppProcessInfo appInfo : runList) {
			int[] pids = { appInfo.pid };
			if ("system".equals(appInfo.processName)) {
				continue;
			}
			if ("com.android.phone".equals(appInfo.processName)) {
				continue;
			}
			if (appInfo.processName.startsWith(service.getPackageName())) {
				continue;
			}
			// Memory is read before the kill, so the total reflects what the process held at that
			// moment; private dirty, PSS and shared dirty are added together.
			Debug.MemoryInfo[] mf = activityManager
					.getProcessMemoryInfo(pids);
			if (mf != null && mf.length > 0) {
				freedMemory += (mf[0].getTotalPrivateDirty()
						+ mf[0].getTotalPss() + mf[0].getTotalSharedDirty());
			}//end if
						
			String name = findPackageName(appInfo.processName);
			if (!TextUtils.isEmpty(name)) {
				if (Build.VERSION.SDK_INT > 8) {
					activityManager.killBackgroundProcesses(name);
				} else {
					activityManager.restartPackage(name);
				}
				killedCount++;
			}
			
		}// end for

		return 0l;
	}// end func
	
	/**
	 * Maps a process name to its package by matching ApplicationInfo.processName, fetching the
	 * installed list once and caching it. With no match, or an empty list, the process name comes
	 * back unchanged and is used as the package name.
	 */
	String findPackageName(String name) {
		if (installedApps == null) {
			PackageManager pk = service.getPackageManager();
			installedApps = pk.getInstalledApplications(8192);
		}
		if (installedApps.size() == 0) {
			return name;
		}
		ApplicationInfo last = null;
		for (ApplicationInfo app : installedApps) {
			if (app == null) {
				continue;
			}
			if (app.processName == null) {
				continue;
			}
			if (app.processName.equals(name)) {
				last = app;
				break;
			}
		}//end for
		return last == null ? name : last.packageName;
	}

	protected void showResult(Long v) {
		super.onPostExecute(v);
		// The toast reads "ended N tasks, freed X memory".
		ToastUtils.showShortToast(
				context,
				"结束了" + killedCount + "个任务，释放了"
						+ NumberUtils.formatSize(freedMemory) + "内存");
	}

	@Override
	protected Long doInBackground(Void... params) {
		return killBackgroundTasks(params);
	}

	@Override
	protected void onPostExecute(Long result) {
		showResult(result);
	}
	
	
}
