/*
 * Caches the views of one FileListAdapter row, plus the HomeListItemBean that the adapter creates
 * for the row and keeps in its own list.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.sendtopic.bean.HomeListItemBean;

public class FileItemHolder {
    public ImageView imageView;
    public ImageView checkView;
    public TextView nameView;
    public TextView sizeView;
    public LinearLayout layout;
    public HomeListItemBean item;
    final FileListAdapter adapter;

    public FileItemHolder(FileListAdapter adapter) {
        this.adapter = adapter;
    }
}
