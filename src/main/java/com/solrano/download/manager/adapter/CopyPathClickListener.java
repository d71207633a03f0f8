/*
 * Click handler that copies a download task's URL to the clipboard using the adapter's context,
 * shows a toast through the adapter's application, and then closes the dialog it was given.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.ButtonHelper;
import com.solrano.download.manager.util.UiUtil;

class CopyPathClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    CopyPathClickListener(DownloadListAdapter owner, FileInfo task, Dialog dialog) {
        this.owner = owner;
        this.task = task;
        this.dialog = dialog;
    }

    private final FileInfo task;
    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        // The task's url field is what gets copied to the clipboard, not its save path.
        ButtonHelper.copyToClipboard(this.owner.context, this.task.url);
        UiUtil.showToast(this.owner.application, "已复制到粘贴板");
        // The isShowing check means a dialog that is already closed is left alone.
        if (this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
