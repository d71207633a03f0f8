/*
 * Click handler that copies the task's url to the clipboard through ButtonHelper, using the
 * adapter's context. It then shows a toast through the adapter's application and closes its dialog
 * if that dialog is still showing.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.ButtonHelper;
import com.solrano.download.manager.util.UiUtil;

class CopyUrlListener implements View.OnClickListener {
	final DownloadingAdapter adapter;
	private final FileInfo task;
	private final Dialog dialog;

	CopyUrlListener(DownloadingAdapter adapter, FileInfo task,
			Dialog dialog) {
		this.adapter = adapter;
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ButtonHelper.copyToClipboard(adapter.context, task.url);
		UiUtil.showToast(adapter.application, "已复制到粘贴板");
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
