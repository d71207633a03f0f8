/*
 * Caches the views of one TopicAttachmentAdapter row. They are found once when the row is inflated
 * and stored as its tag, so later rebinds skip the lookups.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class AttachmentViewHolder{
	public ImageView logoView;
	public TextView nameView,sizeView;
	public ImageButton deleteButton;
	public View layoutView;
	public ImageView showIconView;
	final TopicAttachmentAdapter owner;

	public AttachmentViewHolder(TopicAttachmentAdapter owner) {
		this.owner = owner;
	}
}
