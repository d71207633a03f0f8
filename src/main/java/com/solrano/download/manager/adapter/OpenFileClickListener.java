/*
 * Opens a finished download when its row is tapped. The view's tag gives the row position and the
 * adapter gives the task. The file path is savePath joined directly to fileName, with no separator
 * added.
 */
package com.solrano.download.manager.adapter;

import android.util.Log;
import android.view.View;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.FileFormatter;

import java.io.File;

class OpenFileClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    OpenFileClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        FileInfo file = this.owner.getTask(position);
        // 4：下载已完成
        if (file.state == 4) {
            if (!FileFormatter.openFile(new File(file.savePath + file.fileName), this.owner.context)) {
                // When the file cannot be opened, the adapter offers to delete the task and
                // download it again.
                this.owner.showNoMemoryDialog(position, "打开失败，是否重新下载？");
            }

            Log.v("openfile", "path:  " + file.savePath + file.fileName);
        }

    }
}
