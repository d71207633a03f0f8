/*
 * Wraps the ViewAsyncTask lifecycle with a loading dialog. start() executes the task and then
 * shows the dialog if showDialog is set, and onTaskResult dismisses it after the base class has
 * notified the listener and restored the views. createDialog builds the dialog lazily, and
 * subclasses override it to pick another dialog type. Attaching a listener through setListener or
 * withListener turns the dialog off, so a listener and the dialog only coexist if
 * setShowDialog(true) is called afterwards.
 */
package com.solrano.login.task2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.solrano.common.util.ConsoleLog;
import com.solrano.login.dialog.LoadingDialog;

public class DialogAsyncTask extends ViewAsyncTask {

    protected Dialog dialog;

    protected boolean showDialog = true;

    public DialogAsyncTask(Activity activity) {
        super(activity);

    }


    @Override
    public ViewAsyncTask setListener(TaskListener listener) {
        return withListener(listener);
    }

    @Override

    public void start() {

        // execute throws if this task has already run or is running; that exception is swallowed
        // here, and the dialog step below still runs.
        try {

            super.execute("");

        } catch (Exception e) {


        }

        if (showDialog) {

            Log.e("execute  showDialog", "showDialog.........");

            this.showDialog();


        }

    }


    @Override

    protected void onTaskResult(String result) {

        super.onTaskResult(result);

        if (showDialog) {
            dismissDialog();
        }


    }

    /**
     * Registers the listener on the base task, turns the dialog off and returns this for chaining.
     */
    public DialogAsyncTask withListener(TaskListener listener) {
        super.setListener(listener);
        this.setShowDialog(false);
        return this;

    }

    public DialogAsyncTask setShowDialog(boolean show) {

        this.showDialog = show;

        return this;

    }

    protected void createDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * The dialog is shown only when the flag is on and the activity exists and is not finishing;
     * it is created on first use.
     */
    public void showDialog() {
        if (isShowDialog() && activity != null && !activity.isFinishing()) {
            createDialog();
            dialog.show();
            Log.e("showDialog", "showDialog.........");
            Log.e("showDialog", "showDialog.........");

        }

    }

    /**
     * Exceptions from dismiss are logged, not thrown, and the method does nothing if the dialog
     * was never created or is not showing.
     */
    public void dismissDialog() {
        try {
            if (isShowDialog() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
    }


}
