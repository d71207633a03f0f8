/*
 * Caches one row's image and text views so SpecialListAdapter can refill recycled rows without
 * looking them up again.
 */
package com.solrano.phoneacespecial;

import android.widget.ImageView;
import android.widget.TextView;

class SpecialListViewHolder {
	ImageView logoView;
	TextView titleView;
	TextView aboutView;
	TextView timeView;

	final SpecialListAdapter adapter;

	SpecialListViewHolder(SpecialListAdapter adapter) {
		this.adapter = adapter;
	}

}
