/*
 * Menu tap handler that, unlike the position-based listeners, expects the clicked view's tag to be
 * the FileInfo itself. It shows that task's detail dialog and ignores a null tag.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

import com.solrano.download.manager.model.FileInfo;

class TaskMenuClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    TaskMenuClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FileInfo item = (FileInfo) v.getTag();
        if (item != null) {
            this.owner.showDetailDialog(item);
        }
    }
}
