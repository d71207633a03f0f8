/*
 * Asks for confirmation before a download row is deleted. On confirm it shows a progress message,
 * runs a TaskUpdateTask for the file id and list position with a DeleteDoneListener as its
 * callback, and closes the dialog; cancel only closes it.
 */
package com.solrano.download.manager.adapter;

import com.solrano.download.manager.DialogCallback;
import com.solrano.download.manager.TwoButtonDialog;
import com.solrano.download.manager.util.UiUtil;

class ConfirmDeleteListener implements DialogCallback {
	final DownloadingAdapter adapter;
	private final int fileid;
	private final int position;
	private final TwoButtonDialog dlg;
	ConfirmDeleteListener(DownloadingAdapter a,int fileid,int pos,TwoButtonDialog d) {
		adapter = a;
		this.fileid = fileid;
		position = pos;
		dlg = d;
	}

	@Override
	public void onConfirm() {
		UiUtil.showProgress(adapter.activity,
				"正在删除任务...");
		new TaskUpdateTask(adapter,
				adapter.activity, fileid, position)
				.setCallback(new DeleteDoneListener(ConfirmDeleteListener.this,position))
				.execute();
		// The dialog closes as soon as the task is started, without waiting for it to finish.
		dlg.dismiss();

	}

	@Override
	public void onCancel() {
		dlg.dismiss();
	}
}
