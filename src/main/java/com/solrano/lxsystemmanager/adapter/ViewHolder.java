package com.solrano.lxsystemmanager.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row views of the adapter.
 */
class ViewHolder {
	/**
	 * Holder for one row's child views, stored in the row tag.
	 */
	final SectionAlphabetAdapter adapter;
	TextView title;
	LinearLayout sortKeyLayout;
	TextView sortKey;

	/**
	 * The adapter reference is kept with the holder but not read by the shown rows.
	 */
	ViewHolder(SectionAlphabetAdapter adapter) {
		this.adapter = adapter;
	}
}
