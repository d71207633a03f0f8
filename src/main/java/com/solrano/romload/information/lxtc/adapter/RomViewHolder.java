/*
 * Holds one ROM row's views, looked up once at inflation and kept as the row's tag; owner points
 * back to the adapter.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class RomViewHolder {
	ImageView icon;
	TextView title;
	TextView size;
	TextView version;
	TextView date;
	TextView downloads;
	TextView score;
	TextView scoreDetail;
	Button downloadButton;
	TextView source;
	final RomAdapter owner;

	RomViewHolder(RomAdapter owner) {
		this.owner = owner;
	}

}
