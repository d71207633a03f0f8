/*
 * Applies a new file name typed into a rename dialog. An unchanged name only closes the dialog. A
 * non-empty new name is written through DownloadTasks, after which the dialog closes, the
 * activity's counts are refreshed and the adapter row is renamed. An empty name keeps the dialog
 * open and shows a toast.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrano.download.manager.dao.DownloadTasks;

class RenameClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    RenameClickListener(DownloadListAdapter owner, EditText nameInput, String originalName, Dialog dialog, int taskId, int position) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.originalName = originalName;
        this.dialog = dialog;
        this.taskId = taskId;
        this.position = position;
    }

    private final EditText nameInput;
    private final String originalName;
    private final Dialog dialog;
    private final int taskId;
    private final int position;

    @Override
    public void onClick(View v) {
        DownloadTasks dbDao = new DownloadTasks();
        String newName = this.nameInput.getText().toString();
        // The comparison is exact, so a name that differs only in letter case counts as a new
        // name.
        if (originalName.equals(newName)) {
            this.dialog.dismiss();
            return;
        }
        if (null != newName && !"".equals(newName)) {

            // The rename is stored by taskId while the list is updated by position, so both must
            // refer to the same task.
            dbDao.renameTaskFile(this.owner.application, taskId, newName);
            this.dialog.dismiss();
            // When there is no activity, the counts are not refreshed, but the row name is still
            // updated.
            if (this.owner.activity != null) {
                this.owner.activity.refreshCounts();
            }
            this.owner.setTaskName(position, newName);
        } else {
            Toast.makeText(this.owner.context, "请输入新名称", Toast.LENGTH_SHORT).show();

        }
    }
}
