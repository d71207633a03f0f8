/*
 * Caches the views of one MusicAdapter row, so a recycled row is rebound without new view lookups.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MusicViewHolder {
	public ImageView iconView;
	public ImageView checkView;
	public TextView nameView;
	public LinearLayout layout;
	final MusicAdapter adapter;

	public MusicViewHolder(MusicAdapter adapter) {
		this.adapter = adapter;
	}
}
