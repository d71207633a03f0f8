/*
 * File picker built on AddResActivity. It runs SelResScanTask on a background thread while a
 * progress bar shows, and returns one chosen file to the caller. Before the inherited adapters are
 * set up, goBack reads the attachment id and the pick limit from the intent. The scanner is
 * stopped in onStop and onDestroy and started again in onRestart when a scan was left pending.
 * queryFiles turns stored file records into FileItems, and removeDuplicates strips repeated paths.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bitmap.FileScanner;
import com.solrano.sendtopic.database.FileRecordDao;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.face.PostLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelResActivity extends AddResActivity {
	ProgressBar progressBar;
	boolean scanning = false;
	String filter = "";
	List<FileItem> scannedFiles = new ArrayList<FileItem>();
	boolean showLoading = true;
	/**
	 * onRestart clears this flag when it starts a new scan.
	 */
	boolean pending = false;
	SelResHandler scanCallback = new SelResHandler(this);
	/**
	 * Read from the "id" extra in goBack and sent back unchanged in the result.
	 */
	int attachmentId = 0;
	FileScanner scanner = null;

	/**
	 * Appends, without clearing, one FileItem per stored record of the given type, and returns
	 * true only if the query gave at least one record. A null or empty result leaves files
	 * untouched.
	 */
	public static boolean queryFiles(Activity context, int type,
			List<FileItem> files) {
		boolean empty = true;
		FileRecordDao daoFactory = new FileRecordDao(context.getApplication());
		List<CFileM> items = daoFactory.queryFilesByType(type, 0);
		if (items != null && items.size() > 0) {
			empty = false;
			FileItem vfile = null;
			for (CFileM dbFile : items) {
				vfile = new FileItem();
				vfile.path = dbFile.filepathandName;
				vfile.name = FileNameUtil.getFileName(vfile.path);
				vfile.size = dbFile.size;
				files.add(vfile);
			}
		}
		return !empty;
	}

	@Override
	public void initAdapters() {
		try {
			// Runs goBack before super.initAdapters so maxSelectCount is set first. A failure is
			// logged and the screen closes.
			goBack();
		} catch (Exception e) {
			e.printStackTrace();
			PostLog.logException(e);
			finish();
		}
		super.initAdapters();
	}

	@Override
	public void returnResult(FileItem file) {
		Intent intent = new Intent();
		// The caller receives the attachment id together with the file's name, its path under
		// "url", and its size.
		intent.putExtra("id", attachmentId);
		intent.putExtra("name", file.name);
		intent.putExtra("url", file.path);
		intent.putExtra("size", file.size);
		setResult(Activity.RESULT_OK, intent);
		Log.e("music", "music size........" + file.name);
		finish();
	}

	public void removeDuplicates(List<FileItem> files) {
		if (files != null && files.size() > 0) {
			try {
				Map<String, String> set = new HashMap<String, String>();
				FileItem v = null;
				// Walks backwards so that remove(i) shifts only items already visited, which keeps
				// the last occurrence of each path. For example, paths a, b, a become b, a.
				for (int i = files.size() - 1; i >= 0; i--) {
					v = files.get(i);
					String fathandName = set.get(v.path);
					if (fathandName == null) {
						set.put(v.path, v.path);
					} else {
						files.remove(i);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PostLog.logException(e);
			}
		}
	}

	public void startScan(boolean showLoading) {
		new Thread(new SelResScanTask(this, showLoading)).start();
	}

	@Override
	public void initViews() {
		super.initViews();
		progressBar = (ProgressBar) findViewById(ViewIds.id_loading_process);
	}

	@Override
	public void onPathChanged() {
		// -1 clears the highlighted row whenever the path changes; categoryAdapter may be null
		// here.
		fileAdapter.selectedPosition = -1;
		if (categoryAdapter != null)
			categoryAdapter.selectedPosition = -1;
	}

	/**
	 * Shows the apk, archive and document counts again after a scan stored new files.
	 */
	public void refreshList() {
		loadTypeCounts();
		handler.sendEmptyMessage(6);
	}

	public void goBack() {
		Intent in_ten = getIntent();
		attachmentId = in_ten.getIntExtra("id", 0);
		// sel_goal defaults to 10. The value 11, when uploadfileMap already holds picks, shows the
		// gallery of chosen files.
		maxSelectCount = in_ten.getIntExtra("sel_goal", 10);
		Log.e(className, maxSelectCount + "--SEL_GOAL");
		if (maxSelectCount == 11 && CAPP.uploadfileMap.size() > 0) {
			galleryLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		className = "SelResActivity";
		super.onCreate(savedInstanceState);
		// progressBar is found in this class's initViews, so that method must already have run.
		progressBar.setVisibility(View.VISIBLE);
		startScan(true);
	}

	@Override
	protected void onDestroy() {
		System.out.println(" onDestroy, stop scan..");
		try {
			if (scanner != null) {
				scanner.stop();
				scanner = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		System.out.println(" onDestroy, stop scan..");
		// Stopping the scanner and setting it to null lets onRestart see that no scan is running.
		try {
			if (scanner != null) {
				scanner.stop();
				scanner = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A scan is restarted only when one was left pending and no scanner is active, using the
		// last showLoading value.
		if (pending && scanner == null) {
			pending = false;
			startScan(showLoading);
		}
	}
}
