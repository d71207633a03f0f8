/*
 * Holds the views of one file row in SdcardFileListAdapter, together with the adapter and the
 * row's item, so all three can be reached through one object.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.sendtopic.bean.HomeListItemBean;

public class FileViewHolder {
	final SdcardFileListAdapter adapter;
	public ImageView iconView;
	public TextView nameView;
	public TextView sizeView;
	public LinearLayout rowLayout;
	public ImageView checkIcon;
	HomeListItemBean item;

	public FileViewHolder( SdcardFileListAdapter sdcardFileListAdapter) {
		super();
		adapter = sdcardFileListAdapter;
	}

}
