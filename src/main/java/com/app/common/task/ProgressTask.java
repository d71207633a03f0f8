/*
 * AsyncTask built on DedupTask that can show a spinner dialog while it runs. If showOnStart is
 * true, onPreExecute shows the dialog after notifying the listener, and onResult closes it after
 * the key is released and the listener is called.
 */
package com.app.common.task;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 带进度条提示的异步任务
 */
public class ProgressTask extends DedupTask {

    /**
     * Defaults to false, so the dialog appears only if a subclass sets this flag or calls
     * showDialog itself.
     */
    protected boolean showOnStart;
    protected ProgressDialog dialog;
    String loadingMessage = "正在打开...";
    private Activity activity;

    public ProgressTask(Activity activity) {
        super(activity);
        this.activity = activity;
        showOnStart = false;
    }

    @Override
    protected void onResult(String result) {
        super.onResult(result);
        dismissDialog();
    }

    public void showDialog() {
        if (this.dialog == null) {
            // The dialog is built lazily and reused until dismissDialog clears it; context is the
            // same activity passed to the constructor.
            dialog = new ProgressDialog(context);
            dialog.setButton("取消", new CancelClickListener(this));
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(loadingMessage);
            // Back cannot close the dialog, so the cancel button is the only way for the user to
            // close it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
        }
        dialog.show();
    }


    public void dismissDialog() {
        // When the activity is finishing, nothing is dismissed and the dialog reference is kept.
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showOnStart) {
            showDialog();
        }
    }


}
