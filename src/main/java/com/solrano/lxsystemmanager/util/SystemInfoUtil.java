/*
 * Reads raw kernel files for a CPU and memory monitor and turns them into displayable values. All
 * the file reads go through readFirstLine, which returns null on any failure, so each public
 * reading falls back to null, 0 or "N/A" instead of throwing. getCpuUsage keeps the previous
 * /proc/stat totals in static fields, so each result is a delta since the last call from any
 * caller. It is synchronized so the two fields are updated together. getMemoryInfo asks the
 * ActivityManager system service instead of reading a file.
 */
package com.solrano.lxsystemmanager.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;

/**
 * Readings for the live CPU and memory monitor: cpu0's frequency files, /proc/stat and
 * /proc/meminfo.
 */
public class SystemInfoUtil {
	private static final String CPU_FREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

	/** /proc/stat's busy and total jiffies at the previous getCpuUsage call. */
	private static long lastBusy, lastTotal;

	/**
	 * The reader is closed on every path; a failure to close is ignored because the line has
	 * already been read.
	 */
	private static String readFirstLine(String path) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(path));
			return reader.readLine();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The value of one of cpu0's cpufreq files, e.g. "scaling_cur_freq" in kHz; null when it can't
	 * be read.
	 */
	public static String readCpuFreqFile(String name) {
		String line = readFirstLine(CPU_FREQ_DIR + name);
		return line == null ? null : line.trim();
	}

	/**
	 * A kHz value as MHz or GHz, e.g. "1200000" gives "1.20GHz" and "800000" gives "800MHz";
	 * "N/A" when it isn't a number.
	 */
	public static String formatFrequency(String khz) {
		try {
			long value = Long.parseLong(khz);
			// Below 1 GHz, integer division drops the fraction: 999999 kHz gives "999MHz".
			if (value >= 1000000) {
				return new DecimalFormat("0.00").format(value / 1000000.0) + "GHz";
			}
			return (value / 1000) + "MHz";
		} catch (Exception e) {
			return "N/A";
		}
	}

	/**
	 * MemTotal in bytes, 0 when /proc/meminfo can't be read.
	 */
	public static long getTotalMemory() {
		String line = readFirstLine("/proc/meminfo");
		// Relies on MemTotal being the first line of /proc/meminfo. For example, "MemTotal:
		// 2048000 kB" splits into three fields, and 2048000 × 1024 gives 2097152000 bytes.
		if (line != null && line.startsWith("MemTotal")) {
			String[] fields = line.split("\\s+");
			try {
				return Long.parseLong(fields[1]) * 1024;
			} catch (Exception e) {
			}
		}
		return 0;
	}

	/**
	 * Percent of CPU time spent busy since the previous call (the first call counts from boot);
	 * 0 when /proc/stat can't be read.
	 */
	public static synchronized int getCpuUsage() {
		String line = readFirstLine("/proc/stat");
		if (line == null || !line.startsWith("cpu ")) {
			return 0;
		}
		// Field 0 is the "cpu" label, so the sum starts at index 1 and includes every time column
		// the kernel reports.
		String[] fields = line.trim().split("\\s+");
		long total = 0;
		for (int i = 1; i < fields.length; i++) {
			total += Long.parseLong(fields[i]);
		}
		// user nice system idle iowait ...: idle and iowait are the idle time
		long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
		long busy = total - idle;
		// Example: the previous busy and total were 1000 and 5000, and the new ones are 1300 and
		// 5600. That gives 300 × 100 / 600 = 50%.
		long busyDelta = busy - lastBusy;
		long totalDelta = total - lastTotal;
		lastBusy = busy;
		lastTotal = total;
		// Two calls that read identical counters would otherwise divide by zero.
		if (totalDelta <= 0) {
			return 0;
		}
		return (int) (busyDelta * 100 / totalDelta);
	}

	public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return info;
	}
}
