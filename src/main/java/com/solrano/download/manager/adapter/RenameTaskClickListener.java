/*
 * Starts a rename from a list row. The position in the clicked view's tag selects the task, and
 * that task's fileId and fileName are passed with the position to the adapter's rename dialog.
 */
package com.solrano.download.manager.adapter;

import android.view.View;
import android.widget.Toast;

import com.solrano.download.manager.model.FileInfo;

/** 重命名文件的单击事件 */
class RenameTaskClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    RenameTaskClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 条目位置
        Integer position = (Integer) v.getTag();
        // A view with no position tag is ignored. A position with no task gets a failure toast
        // instead.
        if (position != null) {
            FileInfo task = this.owner.getTask(position);

            if (task != null) {
                this.owner.showRenameDialog(task.fileId, task.fileName, position);// 弹出重新命名dialog
            } else {
                Toast.makeText(this.owner.application, "更名失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
