/*
 * Holder for the child views of one row in DownloadingAdapter's list. It covers the progress area
 * with its two progress bars, the status text, the control button and the menu, open, delete,
 * rename and detail views. It has no behaviour beyond public fields and the owning adapter.
 */
package com.solrano.download.manager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 资源ID集，用于加载item */
class TaskViewHolder {
    // 包含进度等信息
    public View progressArea;
    // 文件名
    public TextView nameText;
    // 大小
    public TextView sizeText;
    public ImageView iconView;
    // 下载控制按钮
    public Button actionButton;
    // 总体条目布局
    public LinearLayout itemLayout;
    public ProgressBar progressBar;
    /**
     * This is a separate ProgressBar from progressBar, so each can be updated on its own.
     */
    public ProgressBar speedProgressBar;
    public TextView statusText;
    public View menuView;
    public View openView;
    public View deleteView;
    public View renameView;
    public View detailView;
    // 条目下方的分隔线
    public View lineView;
    final DownloadingAdapter owner;

    TaskViewHolder(DownloadingAdapter owner) {
        this.owner = owner;
    }
}
