/*
 * Finds the name of the current process by matching Process.myPid() against the system's list of
 * running processes, and returns an empty string when no entry matches.
 */
package com.solrano.message.lexunframeservice.control;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessNameUtil {

	/**
	 * The name of the process this code runs in, or "" when the system does not list it.
	 */
	public static String getCurrentProcessName(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// A missing ActivityManager and a null process list are handled alike: both fall through
		// to the empty result.
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes != null) {
			int pid = Process.myPid();
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return "";
	}
}
