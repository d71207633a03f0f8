/*
 * Rebuilds SelResActivity.scannedFiles from database records of types 6 and 5, removes duplicates,
 * then decides whether to scan. An empty list starts a full FileScanner run that forwards progress
 * to scanCallback; if a scan is already pending, it sends 1 instead. A non-empty list with
 * autoSelect rescans the files' picture directories and cleans up missing entries. The activity's
 * pending flag stops a second scan from starting.
 */
package com.solrano.sendtopic;

import android.util.Log;

import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bitmap.FileScanner;
import com.solrano.sendtopic.database.FileRecordDao;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.util.image.PictureQuery;

import java.util.List;

class SelResScanTask implements Runnable {
	final SelResActivity activity;
	private final boolean autoSelect;

	SelResScanTask(SelResActivity a, boolean s) {
		activity = a;
		autoSelect = s;
	}

	@Override
	public void run()  {
		try {
			// String literals are interned, so any code locking on this same literal shares this
			// lock while the list is cleared and refilled.
			synchronized ("accessibility") {
				Log.e(activity.className, "0 tmplist:" + activity.scannedFiles.size());
				activity.scannedFiles.clear();
				Log.e(activity.className, "1 tmplist:" + activity.scannedFiles.size());
				List<CFileM> tmplist =  new FileRecordDao(
						activity.getApplication())
						.queryFilesByTwoTypes(6, 5);
				// A null or empty query result leaves scannedFiles empty, which leads to the
				// full-scan branch below.
				if (tmplist != null && tmplist.size() > 0) {
					for (CFileM fm : tmplist) {
						FileItem item = new FileItem();
						item.path = fm.filepathandName;
						item.name = FileNameUtil.getFileName(item.path);
						item.size = fm.size;
						activity.scannedFiles.add(item);
					}
				}
				Log.e(activity.className, "2 deleteRepeat -tmplist:" + activity.scannedFiles.size());
				activity.removeDuplicates(activity.scannedFiles);
				Log.e(activity.className, "3 deleteRepeat -tmplist:" + activity.scannedFiles.size());
			}
			Log.e(activity.className, "4   tmplist:" + activity.scannedFiles.size());
			if (activity.scannedFiles == null || activity.scannedFiles.size() <= 0) {
				if (!activity.pending) {
					activity.pending = true;
					// The scanner is created once and reused; only its listener changes between
					// runs.
					if (activity.scanner == null) {
						activity.scanner = new FileScanner(activity);
					}
					activity.scanner.setListener(new ScanProgressForwarder(this));
					activity.scanner.startScan();
				} else {
					activity.scanCallback.sendEmptyMessage(1);
				}
			} else {
				if (autoSelect) {
					List<String> dirPaths  =PictureQuery.getPictureDirPaths(activity.scannedFiles);
					if (!activity.pending) {
						activity.pending = true;
						if (activity.scanner == null) {
							activity.scanner = new FileScanner(activity);
						}
						activity.scanner.setListener(new MissingFileCleaner(this));
						activity.scanner.setExtraDirs(dirPaths);
						activity.scanner.startScan();
					}
				}
			}
		} catch (Exception e) {
			// Failures are printed and logged and never rethrown, so the worker thread simply
			// ends.
			e.printStackTrace();
			PostLog.logException(e);
		}
	}
}
