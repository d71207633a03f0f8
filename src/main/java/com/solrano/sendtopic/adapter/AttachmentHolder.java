/*
 * Holds the views of one FileAttachmentAdapter list row so they are looked up once, plus a
 * reference to that adapter.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AttachmentHolder{
	public ImageView logoView;
	public TextView nameView,sizeView;
	public ImageView showIconView;
	public LinearLayout layout;
	final FileAttachmentAdapter owner;

	public AttachmentHolder(FileAttachmentAdapter owner) {
		this.owner = owner;
	}
}
