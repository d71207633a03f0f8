/*
 * Shows a one-screen snapshot of the device: model and system version, a device id, internal and
 * external storage, memory, CPU frequencies and battery state. onCreateView looks up each view and
 * fills all but the battery section once, from DeviceInfo, CpuInfo and ActivityManager, so those
 * values are not refreshed while the fragment stays open. Battery updates come through a
 * BatteryInfoReceiver that is registered only between onResume and onPause. Storage and memory
 * sizes share one DecimalFormat and switch from MB to GB at fixed thresholds.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.lxsystemmanager.util.CpuInfo;
import com.solrano.lxsystemmanager.util.DeviceInfo;
import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;

import java.text.DecimalFormat;

public class DeviceInfoFragment extends Fragment {

	private static String TAG = "deviceinfoFragement";
	private TextView deviceName, deviceModel, systemVersion, imei;
	private TextView internalTotal, internalUsed, internalAvailable,
			internalSummary;
	private TextView sdcardTotal, sdcardUsed, sdcardAvailable, sdcardSummary;
	private TextView cpuName, cpuCurrentRate, cpuRateRange, cpuAdjustRange,
			cpuAdjustTactics, cpuAdjustDriver;
	/**
	 * Package-visible, as is batteryProgress; onCreateView only looks these up and sets no battery
	 * text, and the fragment hands itself to BatteryInfoReceiver instead.
	 */
	TextView batteryResidue, batteryRunning, batteryState, batteryType,
			batteryVoltage, batteryTemperature, batteryText;
	private TextView memoryTotal, memoryAvailable, memoryBuffer, memoryCache,
			memoryText;
	private ProgressBar internalProgress;

	/**
	 * In the storage and CPU sections values are divided by these before the float cast, so
	 * fractions are dropped; the memory section casts first.
	 */
	private int megaBytes = 1024 * 1024;
	private int kiloBytes = 1024;

	/**
	 * Created with the fragment and registered only while it is resumed.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryInfoReceiver(this);

	ProgressBar batteryProgress;
	private ProgressBar sdcardProgress;
	private ProgressBar memoryProgress;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = layoutInflater.inflate(LayoutRes.fragment_device_info, null);

		// 手机信息
		deviceName = (TextView) view
				.findViewById(ViewIds.device_info_name);
		deviceModel = (TextView) view
				.findViewById(ViewIds.device_info_model);
		systemVersion = (TextView) view
				.findViewById(ViewIds.device_info_version);
		imei = (TextView) view.findViewById(ViewIds.device_info_imei);

		deviceName.setText(android.os.Build.MODEL);
		deviceModel.setText(android.os.Build.MODEL);
		systemVersion.setText(android.os.Build.VERSION.RELEASE);
		imei.setText(DeviceInfo.getDeviceId(getActivity()));

		// 内部存储
		internalTotal = (TextView) view
				.findViewById(ViewIds.device_info_device_storage_total);
		internalAvailable = (TextView) view
				.findViewById(ViewIds.device_info_device_storage_avalable);
		internalUsed = (TextView) view
				.findViewById(ViewIds.device_info_device_storage_used);
		internalProgress = (ProgressBar) view
				.findViewById(ViewIds.device_info_device_storage_progress);
		internalSummary = (TextView) view
				.findViewById(ViewIds.device_info_device_storage_total_text);
		// Index 0 is read as the total and index 1 as the available amount, in bytes; used is
		// their difference. Dividing by megaBytes before the cast gives whole megabytes, e.g.
		// 8,589,934,592 bytes becomes 8192.0.
		long[] internalValues = DeviceInfo.getDataStorageSizes();
		float total = (float) (internalValues[0] / megaBytes);
		float available = (float) (internalValues[1] / megaBytes);
		float used = (float) ((internalValues[0] - internalValues[1]) / megaBytes);
		DecimalFormat df = new DecimalFormat("#.00");
		try {
			String totalSize = "", availableSize = "", usedSize = "";
			// A value is shown in GB only when it is strictly above 1024 MB: 8192 MB prints
			// 8.00GB, while exactly 1024 MB stays 1024.00MB.
			if ((total / (float) kiloBytes) > 1.0f) {
				totalSize = df.format(total / (float) kiloBytes) + "GB";
			} else {
				totalSize = df.format(total) + "MB";
			}

			if ((available / (float) kiloBytes) > 1.0f) {
				availableSize = df.format(available / (float) kiloBytes) + "GB";
			} else {
				availableSize = df.format(available) + "MB";
			}

			if ((used / (float) kiloBytes) > 1.0f) {
				usedSize = df.format(used / (float) kiloBytes) + "GB";
			} else {
				usedSize = df.format(used) + "MB";
			}
			internalTotal.setText(totalSize);
			internalAvailable.setText(availableSize);
			internalUsed.setText(usedSize);
			// Used share as a whole percent: 6144 of 8192 MB gives 75.
			internalProgress.setProgress((int) (used / (float) total * 100));
			internalSummary.setText("总计:" + totalSize + ",可用:"
					+ availableSize);
		} catch (Exception e) {
			// A failure leaves the remaining internal storage views unset and execution goes on to
			// the SD card section.
			e.getMessage();
		}

		// SD卡存储
		sdcardTotal = (TextView) view
				.findViewById(ViewIds.device_info_device_sdcard_total);
		sdcardAvailable = (TextView) view
				.findViewById(ViewIds.device_info_device_sdcard_avalable);
		sdcardUsed = (TextView) view
				.findViewById(ViewIds.device_info_device_sdcard_used);
		sdcardProgress = (ProgressBar) view
				.findViewById(ViewIds.device_info_device_sdcard_progress);
		sdcardSummary = (TextView) view
				.findViewById(ViewIds.device_info_device_sdcard_total_text);
		// May return null; the SD section below is then skipped and its views keep whatever the
		// layout gives them.
		long[] sdcardValues = DeviceInfo.getExternalStorageSizes();

		// 有sd卡的情况下
		if (sdcardValues != null) {
			// Reuses total, available and used from the internal section, with the same
			// whole-megabyte conversion and GB threshold.
			total = (float) (sdcardValues[0] / megaBytes);
			available = (float) (sdcardValues[1] / megaBytes);
			used = (float) ((sdcardValues[0] - sdcardValues[1]) / megaBytes);
			try {
				String totalSize = "", availableSize = "", usedSize = "";
				if ((total / (float) kiloBytes) > 1.0f) {
					totalSize = df.format(total / (float) kiloBytes) + "GB";
				} else {
					totalSize = df.format(total) + "MB";
				}

				if ((available / (float) kiloBytes) > 1.0f) {
					availableSize = df.format(available / (float) kiloBytes)
							+ "GB";
				} else {
					availableSize = df.format(available) + "MB";
				}

				if ((used / (float) kiloBytes) > 1.0f) {
					usedSize = df.format(used / (float) kiloBytes) + "GB";
				} else {
					usedSize = df.format(used) + "MB";
				}
				sdcardTotal.setText(totalSize);
				sdcardAvailable.setText(availableSize);
				sdcardUsed.setText(usedSize);
				sdcardProgress.setProgress((int) (used / (float) total * 100));
				sdcardSummary.setText("总计:" + totalSize + ",可用:"
						+ availableSize);
			} catch (Exception e) {
				e.getMessage();
			}
		
		}

		// 电池信息
		batteryResidue = (TextView) view
				.findViewById(ViewIds.device_info_cell_residue);
		batteryRunning = (TextView) view
				.findViewById(ViewIds.device_info_cell_running);
		batteryState = (TextView) view.findViewById(ViewIds.device_info_cell_state);
		batteryType = (TextView) view.findViewById(ViewIds.device_info_cell_type);
		batteryVoltage = (TextView) view
				.findViewById(ViewIds.device_info_cell_voltage);
		batteryTemperature = (TextView) view
				.findViewById(ViewIds.device_info_cell_temperature);
		batteryText = (TextView) view.findViewById(ViewIds.device_info_cell_text);
		batteryProgress = (ProgressBar) view
				.findViewById(ViewIds.device_info_cell_progress);

		// 内存信息
	
		memoryProgress = (ProgressBar) view
				.findViewById(ViewIds.device_info_memory_progress);
		memoryTotal = (TextView) view.findViewById(ViewIds.device_info_memory_total);
		memoryAvailable = (TextView) view
				.findViewById(ViewIds.device_info_memory_abalable);
		memoryBuffer = (TextView) view
				.findViewById(ViewIds.device_info_memory_buffer);
		memoryCache = (TextView) view.findViewById(ViewIds.device_info_memory_cache);
		memoryText = (TextView) view.findViewById(ViewIds.device_info_memory_text);
		ActivityManager am = (ActivityManager) getActivity().getSystemService(
				Activity.ACTIVITY_SERVICE);
		MemoryInfo info = new MemoryInfo();
		// availMem is in bytes; it is divided by kiloBytes below so it matches the kilobyte values
		// parsed from the lines.
		am.getMemoryInfo(info);
		long av = info.availMem;
		String meminfo[] = DeviceInfo.getMemInfoLines();
		if (meminfo != null && meminfo.length > 3) {
			String[] s1 = meminfo[0].split("\\s+");
			String[] s2 = meminfo[1].split("\\s+");
			String[] s3 = meminfo[2].split("\\s+");
			String[] s4 = meminfo[3].split("\\s+");
			long totalMemory = Long.parseLong(s1[1]);
			long available1 = av / kiloBytes;
			long buffer = Long.parseLong(s3[1]);
			long cache = Long.parseLong(s4[1]);
			// Used share of memory as a whole percent, computed in long before the cast: a total
			// of 2,097,152 with 524,288 available gives 75.
			int current = (int) (((totalMemory - available1) * 100) / totalMemory);
			memoryProgress.setProgress(current);

			String totalM = "", availableM = "", bufferM = "", cacheM = "";
			// Values are in KB here, so dividing by megaBytes yields GB: 2,097,152 KB gives 2 and
			// prints 2.00GB, while anything below 1,048,576 KB is shown in MB instead.
			if (totalMemory / megaBytes > 0) {
				totalM = df.format((float) totalMemory / megaBytes) + "GB";
			} else {
				totalM = df.format((float) totalMemory / kiloBytes) + "MB";
			}

			if (available1 / megaBytes > 0) {
				availableM = df.format((float) available1 / megaBytes) + "GB";
			} else {
				availableM = df.format((float) available1 / kiloBytes) + "MB";
			}

			// Buffers switch units one step lower: 1024 KB or more is shown in MB, smaller values
			// as raw KB.
			if (buffer / kiloBytes > 0) {
				bufferM = df.format((float) buffer / kiloBytes) + "MB"; // （buffer
																		// ）：是用来存储，不同速度的设备传输数据所必须的区域。
			} else {
				bufferM = buffer + "KB";
			}

			if (cache / megaBytes > 0) {
				cacheM = df.format((float) cache / megaBytes) + "GB";
			} else {
				cacheM = df.format((float) cache / kiloBytes) + "MB";
			}
			memoryTotal.setText(totalM);
			memoryAvailable.setText(availableM);
			memoryBuffer.setText(bufferM);
			memoryCache.setText(cacheM); // （cache）：主要是用来保存文件系统中经常被访问的数据；
			memoryText.setText("总计:" + totalM + ",可用:" + availableM);
			Log.i(TAG, "mem");

		}

		// cpu信息
		cpuName = (TextView) view.findViewById(ViewIds.device_info_cpu_name);
		cpuCurrentRate = (TextView) view
				.findViewById(ViewIds.device_info_cpu_current_rate);
		cpuRateRange = (TextView) view
				.findViewById(ViewIds.device_info_cpu_rate_range);
		cpuAdjustRange = (TextView) view
				.findViewById(ViewIds.device_info_cpu_adjust_range);
		cpuAdjustTactics = (TextView) view
				.findViewById(ViewIds.device_info_cpu_adjust_tactics);
		cpuAdjustDriver = (TextView) view
				.findViewById(ViewIds.device_info_cpu_adjust_drive);
		// The frequency strings are parsed with Integer.parseInt, so each must be a plain decimal
		// integer; null or other text throws NumberFormatException, which nothing here catches.
		String cpuNameStr = CpuInfo.getCpuModel();
		String cur = CpuInfo.getCurrentCpuFreq();
		String max = CpuInfo.getMaxCpuFreq();
		String min = CpuInfo.getMinCpuFreq();
		String level = CpuInfo.getAvailableFrequencies();
		String adjustTactics = CpuInfo.getCpuGovernor();
		CpuInfo.getScalingDriver();
		// Integer division by 1024 happens before the float conversion: 1500000 gives 1464, shown
		// as 1464.00MHZ.
		float c = Integer.parseInt(cur) / kiloBytes;
		float ma = Integer.parseInt(max) / kiloBytes;
		float mi = Integer.parseInt(min) / kiloBytes;
		String cc = df.format(c) + "MHZ";
		String cMMM = df.format(mi) + "MHZ-" + df.format(ma) + "MHZ";
		// A null or empty list of available frequencies shows a dash.
		if (level == null || "".equals(level)) {
			cpuAdjustRange.setText("-");
		} else {
			String arr[] = level.split("\\s+");
			Log.i(TAG, "g");
			if (arr.length > 0) {
				// Both extremes start from the first entry and are widened by a pass over all
				// entries, so the list need not be sorted.
				int mam = Integer.parseInt(arr[0]);
				int mii = Integer.parseInt(arr[0]);
				for (int i = 0; i < arr.length; i++) {
					int freq = Integer.parseInt(arr[i]);
					if (mam < freq) {
						mam = freq;
					}
					if (mii > freq) {
						mii = freq;
					}
				}

				// mii and mam are int, so dividing by kiloBytes drops the fraction before
				// formatting.
				String cMM = df.format(mii / kiloBytes) + "MHZ-"
						+ df.format(mam / kiloBytes) + "MHZ";
				cpuAdjustRange.setText(cMM);
			}
		}
		cpuAdjustTactics.setText(adjustTactics);

		cpuName.setText(cpuNameStr);
		cpuCurrentRate.setText(cc);
		cpuRateRange.setText(cMMM);
		Log.i(TAG, "cpu");

		// GL效果
		LinearLayout mainLayout = (LinearLayout) view
				.findViewById(ViewIds.main_layout);
		// Added as the last child of main_layout, with width WRAP_CONTENT, a height of 1 pixel and
		// weight 0.
		InfoGlSurfaceView glSurfaceView = new InfoGlSurfaceView(this,
				getActivity());
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, 1, 0);
		glSurfaceView.setLayoutParams(params);
		mainLayout.addView(glSurfaceView);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters the receiver registered in onResume; the two calls must stay paired, because
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(batteryReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter ifilter = new IntentFilter();
		ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state right after registering, then each later change.
		getActivity().registerReceiver(batteryReceiver, ifilter);
	}

}
