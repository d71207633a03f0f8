/*
 * Caches a filter row's label and indicator views, with the adapter that created it, as the row's
 * view tag.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FilterHolder{
	TextView label;
	ImageView indicator;
	final FilterAdapter owner;
	
	FilterHolder(FilterAdapter ad) {
		owner = ad;
	}
}
