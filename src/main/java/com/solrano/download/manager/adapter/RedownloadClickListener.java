/*
 * Confirms a re-download from a dialog. The clicked view's tag must hold a row position inside the
 * adapter's task list.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.solrano.download.manager.model.FileInfo;

class RedownloadClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    RedownloadClickListener(DownloadListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        if (position == null) {
            Toast.makeText(this.owner.application, "重新下载失败!", Toast.LENGTH_SHORT).show();
        } else if (position >= this.owner.tasks.size()) {
            Toast.makeText(this.owner.application, "重新下载失败!", Toast.LENGTH_SHORT).show();
        } else {
            FileInfo task = this.owner.getTask(position);
            // The task is fetched before removeAt, so the re-download still receives it after its
            // row is removed.
            this.owner.redownload(task);
            this.owner.removeAt(position);
            this.dialog.dismiss();
        }
    }
}
