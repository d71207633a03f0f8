/*
 * Click listener built for one row of SdcardFileListAdapter, with the file, its holder and
 * position fixed at construction. A folder is pushed on the activity's dirStack and message 2 is
 * sent. A file first passes the extension and rank checks. It is then either returned at once in
 * mode 10, or toggled in the shared upload selection in CAPP.uploadfileMap, with messages 61 and
 * 62 reporting the change.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.StringResources;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.file.FileItem;

/**
 * Handles a row tap: opens folders, or checks and returns files subject to type, rank and count
 * limits.
 */
class SdcardFileItemClickListener implements View.OnClickListener {
	private final FileItem file;
	private final FileViewHolder holder;
	private final int position;
	final SdcardFileListAdapter adapter;

	SdcardFileItemClickListener(SdcardFileListAdapter sdcardFileListAdapter, FileItem file,
			FileViewHolder holder, int position) {
		super();
		this.adapter = sdcardFileListAdapter;
		this.file = file;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		System.out.println("click...........................");
		// Set for files as well as folders, before any check can return early.
		adapter.activity.currentPath = file.path;
		if (file.isDir) {
			System.out.println("setOnClickListener......"
					+ adapter.activity.currentPath);
			adapter.activity.dirStack.add(file);

			// Message 2 asks the activity to open the folder just pushed on dirStack.
			adapter.handler.sendEmptyMessage(2);
		} else {
			// The extension is lower-cased for canUpload and compared without case for apk, so
			// "APK" and "apk" are treated alike by both checks.
			String ext = FileUtils.extractExtension(file.path);
			// The extension is lower-cased before the type check, and the toast ends the click.
			if (!Constant.canUpload(ext.toLowerCase())) {
				ToastUtils.showToast(adapter.activity,
						StringResources.tips_cannot_upload);
				return;
			} else if (adapter.rankCent > 0 && adapter.rankCent < 300
					&& "apk".equalsIgnoreCase(ext)) {
				// Reached only for ranks 1 to 299 with an apk extension, e.g. rank 150 blocks an
				// apk while rank 0 or 300 lets it through.
				ToastUtils.showToast(adapter.activity,
						StringResources.tips_cannot_upload_apk_300);
				return;
			}

			// Mode 10 picks one file and hands it back at once instead of toggling a check.
			if (adapter.mode == 10) {
				// In this mode neither the checked flag nor CAPP is touched.
				holder.checkIcon.setVisibility(View.VISIBLE);
				adapter.activity.returnResult(file);
				adapter.selectedPosition = position;
			} else {
				if (file.checked) {
					holder.checkIcon.setVisibility(View.GONE);
					// Unchecking does not touch CAPP here; only message 62 carries the removal.
					file.checked = false;
					// Message 62 carries the path to be removed from the upload selection.
					adapter.handler.obtainMessage(62, file.path).sendToTarget();
				} else {
					// More than 9 queued entries blocks a new selection, so at most 10 can be
					// picked this way.
					if (CAPP.uploadfileMap.size() > 9) {
						ToastUtils.showToast(adapter.activity,
								StringResources.tip_select_pic_num);
						return;
					}
					holder.checkIcon.setVisibility(View.VISIBLE);
					file.checked = true;
					// The path fills prevpath, filepathandName and dirPath alike, and size and
					// bitmap are copied from the FileItem.
					CFileM c = new CFileM();
					c.prevpath = file.path;
					// Always 1 here, since checked was just set to true.
					c.check = file.checked ? 1 : 0;
					c.filepathandName = file.path;
					c.dirPath = file.path;
					c.size = file.size;
					c.bitmap = file.bitmap;
					CAPP.addUploadList(c);
					// Message 61 carries the newly selected path.
					adapter.handler.obtainMessage(61, file.path).sendToTarget();
				}
			}
		}
	}
}
