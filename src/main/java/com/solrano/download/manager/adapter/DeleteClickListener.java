/*
 * Handles a delete tap on a list row. It reads the row position from the clicked view's tag,
 * fetches that task from the adapter and asks the adapter to confirm the delete, or shows a
 * failure toast when no task is found.
 */
package com.solrano.download.manager.adapter;

import android.view.View;
import android.widget.Toast;

import com.solrano.download.manager.model.FileInfo;

/** 删除下载文件的单击事件 */
class DeleteClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    DeleteClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 条目位置
        Integer position = (Integer) v.getTag();
        // A view with no Integer tag is ignored without any message.
        if (position != null) {
            FileInfo task = this.owner.getTask(position);

            if (task != null) {
                this.owner.confirmDelete(task);
            } else {
                Toast.makeText(this.owner.application, "删除失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
