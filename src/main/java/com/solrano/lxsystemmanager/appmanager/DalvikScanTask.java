/*
 * Scans /data/dalvik-cache for .dex files off the UI thread, then copies the results into the
 * fragment's list on the UI thread. The header shows the entry count and the total size that
 * PackageHelper added up in the fragment's scanResult.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.AsyncTask;
import android.text.format.Formatter;

import java.util.List;

class DalvikScanTask extends
		AsyncTask<String, Void, List<AppEntry>> {
	final DalvikFragment fragment;

	DalvikScanTask(DalvikFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Runs on the worker thread. The directory and extension are fixed, so the String arguments
	 * are not used.
	 */
	protected List<AppEntry> scanInBackground(String... dir) {
		List<AppEntry> scanCacheFiles = PackageHelper.scanCacheFiles(
				fragment.getActivity(), "/data/dalvik-cache", ".dex",
				fragment.scanResult);
		return scanCacheFiles;
	}

	protected void showScanResult(List<AppEntry> s) {
		// A null or empty result leaves the existing list and header unchanged.
		if (s != null && s.size() > 0) {
			fragment.dalvikItems.clear();
			fragment.dalvikItems.addAll(s);
			fragment.adapter.notifyDataSetChanged();
			String title = "共扫描到" + fragment.dalvikItems.size() + "个dalvik缓存,共"
					+ Formatter.formatFileSize(fragment.getActivity(),
							fragment.scanResult.size);
			fragment.headerText.setText(title);
		}
	}

	@Override
	protected List<AppEntry> doInBackground(String... arg0) {
		return scanInBackground(arg0);
	}

	/**
	 * AsyncTask calls this on the UI thread, which is why touching the adapter and header views
	 * here is allowed.
	 */
	@Override
	protected void onPostExecute(List<AppEntry> result) {
		showScanResult(result);
	};
}
