/*
 * Plain holder of public view fields for one row, plus the AttachmentAdapter it belongs to; it has
 * no logic, so whoever creates it must fill the fields.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one attachment row, including its delete button.
 */
public class LocalFileAttachmentViewHolder {
	public View contentView;
    public ImageView thumbView;
    public ImageView iconView;
    public TextView nameView;
    public TextView sizeView;
    public ImageButton deleteButton;
    final AttachmentAdapter adapter;

    public LocalFileAttachmentViewHolder(AttachmentAdapter adapter) {
        this.adapter = adapter;
    }
}
