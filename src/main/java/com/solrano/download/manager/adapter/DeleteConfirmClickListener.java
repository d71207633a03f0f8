/*
 * Reads the row position from the clicked view's tag and, when one is present, asks the adapter to
 * show its dialog offering to delete the task and download it again.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    DeleteConfirmClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 条目位置
        Integer position = (Integer) v.getTag();
        if (position != null) {

            this.owner.showNoMemoryDialog(position, "您确定要删除该任务，重新下载此文件吗？");

        }
    }

}
