/*
 * Plain holder for the child views of one row in DownloadListAdapter's list, from the icon and
 * name text to the open, rename, delete, copy and expand controls. It has no logic, only public
 * fields and the owning adapter.
 */
package com.solrano.download.manager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 资源ID集，用于加载item */
class TaskItemViewHolder {
    public Button actionButton;
    public View openView;
    public View menuView;
    public View deleteView;
    public View renameView;
    public ImageView iconView;
    public LinearLayout itemLayout;
    public TextView nameText;
    public TextView sizeText;
    public TextView statusText;
    public TextView speedText;
    public TextView hintText;
    public View expandView;
    public View copyView;
    final DownloadListAdapter owner;

    TaskItemViewHolder(DownloadListAdapter owner) {
        this.owner = owner;
    }
}
