/*
 * Positive-button handler for the wallpaper delete dialog that deletes the file it was given and
 * reports the outcome in a short toast.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WallpaperDeleteClickListener parent;
    private final File file;

    DeleteConfirmListener(WallpaperDeleteClickListener deleteListener, File file) {
        parent = deleteListener;
        this.file = file;
    }

    public void onClick(DialogInterface dialog, int which) {
        boolean deleted = false;
        // Counts as deleted when delete succeeds or the file is already gone; e.g. a missing file
        // makes delete return false, but exists is false too, so success is shown.
        if(!file.delete() && file.exists()) {
            deleted = false;
        } else {
            deleted = true;
        }
        if(!deleted) {
            Toast.makeText(parent.activity, "删除失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, "删除成功", Toast.LENGTH_SHORT).show();
        }
    }
}
