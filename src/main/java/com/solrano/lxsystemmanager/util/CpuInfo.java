/*
 * Reports cpu0 frequency-scaling values and the CPU model as strings, read from sysfs and /proc.
 * Most getters start /system/bin/cat as a child process, collect its standard output in 24-byte
 * chunks, and return the trimmed text, or "N/A" when an IOException occurs. The current frequency,
 * scaling driver and model are read directly with file readers instead. Only cpu0's files are
 * queried.
 */
package com.solrano.lxsystemmanager.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class CpuInfo {

	/**
	 * 获取CPU最大频率
	 */
	public static String getMaxCpuFreq() {
		// Starts empty so chunks can be appended. Standard error is not read, so if cat starts but
		// cannot read the file, the method returns an empty string rather than "N/A".
		String result = "";
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			// Each read fills at most 24 bytes, and each chunk is decoded on its own with the
			// platform charset before it is appended. The loop ends when read returns -1 at end of
			// stream.
			byte[] re = new byte[24];
			int count;
			while ((count = in.read(re)) != -1) {
				result = result + new String(re, 0, count);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取CPU最小频率
	 */
	public static String getMinCpuFreq() {
		String result = "";
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			int count;
			while ((count = in.read(re)) != -1) {
				result = result + new String(re, 0, count);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取CPU当前频率
	 */
	public static String getCurrentCpuFreq() {
		// Stays "N/A" if opening or reading the file throws an IOException.
		String result = "N/A";
		try {
			FileReader fr = new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
			BufferedReader br = new BufferedReader(fr);
			String text = br.readLine();
			result = text.trim();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取CPU型号
	 */
	public static String getCpuModel() {
		String[] parts;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader reader = new BufferedReader(fr);
			// Splits the first line of /proc/cpuinfo into at most two parts, at the first colon
			// followed by whitespace. For "Processor\t: ARMv7 Processor rev 2 (v7l)", part 1 is
			// "ARMv7 Processor rev 2 (v7l)".
			parts = reader.readLine().split(":\\s+", 2);
			for (int i = 0; i < parts.length; i++) {

			}
			return parts[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException, in which case the model is null.
		return null;
	}

	/**
	 * 获取CPU频率调控器名字
	 */
	public static String getCpuGovernor() {
		String result = "";
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			int count;
			while ((count = in.read(re)) != -1) {
				result = result + new String(re, 0, count);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取CPU可用频率列表
	 */
	public static String getAvailableFrequencies() {
		String result = "";
		try {
			String[] args = {
					"/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			int count;
			while ((count = in.read(re)) != -1) {
				result = result + new String(re, 0, count);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取受当前频率策略影响的CPU
	 */
	public static String getAffectedCpus() {
		String result = "";
		try {
			String[] args = {
					"/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/affected_cpus" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[24];
			int count;
			while ((count = in.read(re)) != -1) {
				result = result + new String(re, 0, count);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取CPU调频驱动名字
	 */
	public static String getScalingDriver() {
		String result = "N/A";
		try {
			BufferedReader br = new BufferedReader(new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_driver"));
			// Any exception leaves result as "N/A". This includes a NullPointerException from an
			// empty file, where readLine returns null.
			result = br.readLine().trim();
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
