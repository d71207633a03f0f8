/*
 * Background task that finds an icon for a download row and sets it on an ImageView. Callers chain
 * setImageView and setSource before running it. runTask prefers an APK's own icon when the path
 * ends in .apk and otherwise falls back to a file-type icon from FileFormatter. onResult then
 * applies whichever drawable was found.
 */
package com.solrano.download.manager.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solrano.common.task.BaseTask;
import com.solrano.download.manager.util.FileFormatter;

/** 图标加载的任务 */
@SuppressLint("DefaultLocale")
public class IconLoadTask extends BaseTask {
    private Drawable drawable;
    private ImageView imageView;
    private int iconResId;
    private String filePath;
    final DownloadListAdapter owner;

    public IconLoadTask(DownloadListAdapter owner, Activity a) {
        super(a);
        this.owner = owner;
    }

    public IconLoadTask setImageView(ImageView iv) {
        this.imageView = iv;
        return this;
    }

    /**
     * taskId is set to the resource id, so tasks for files of the same type share a key.
     */
    public IconLoadTask setSource(String url, int iconResId) {
        this.filePath = url;
        this.iconResId = iconResId;
        this.taskId = iconResId;
        return this;
    }

    @Override
    protected String runTask(String... arg0) {
        // The path is lower-cased before the check, so ".APK" also matches. filePath must already
        // be set by setSource, because it is dereferenced here.
        if (filePath.toLowerCase().endsWith(".apk")) {
            drawable = FileFormatter.getApkIcon(context, filePath);
        }

        if (drawable == null) {
            // This branch runs for non-APK files and also for APKs whose icon could not be
            // extracted. The resource id is chosen again from the path.
            drawable = context.getResources().getDrawable(FileFormatter.getFileIcon(filePath));
        }
        return null;
    }

    @Override
    protected void onResult(String result) {
        super.onResult(result);
        // No image is set when setImageView was never called.
        if (drawable != null && imageView != null) {
            imageView.setImageDrawable(drawable);// 设定图标
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
