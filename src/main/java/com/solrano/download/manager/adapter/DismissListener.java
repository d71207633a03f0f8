/*
 * Closes the given dialog when the button it is attached to, such as the rename dialog's cancel
 * button, is clicked.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框关闭按钮监听
 */
class DismissListener implements View.OnClickListener {
	final DownloadingAdapter adapter;
	private final Dialog dialog;

	DismissListener(DownloadingAdapter a,Dialog d) {
		adapter = a;
		dialog =d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
