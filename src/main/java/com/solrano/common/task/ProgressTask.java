/*
 * BaseTask that can show a spinner ProgressDialog. The dialog is shown in onPreExecute when
 * showDialogOnStart is set. It is dismissed in onResult after the listener is notified, or through
 * finishActivity when the user cancels it.
 */
package com.solrano.common.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressTask extends BaseTask {
	protected ProgressDialog progressDialog;
	String messageText = "正在打开...";
	protected boolean showDialogOnStart = false;

	public ProgressTask(Activity context) {
		super(context);
	}

	public ProgressTask(Context context) {
		super(context);
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		dismissDialog();
	}

	@Override
	public void finishActivity() {
		super.finishActivity();
		dismissDialog();
	};

	/**
	 * Builds the dialog once and reuses it until dismissDialog clears the reference, so
	 * messageText must be set before the first call.
	 */
	public void showDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this.context);
			progressDialog.setButton("取消", new CancelClickListener(this));

			progressDialog.setOnCancelListener(new CancelListener(this));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(messageText);
			progressDialog.setCancelable(true);
			progressDialog.setIndeterminate(true);

		}
		progressDialog.show();
	}

	/**
	 * The reference is dropped only when the dialog was showing, so a hidden but existing dialog
	 * is reused by the next showDialog.
	 */
	public void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (showDialogOnStart)
			showDialog();
	}
}
