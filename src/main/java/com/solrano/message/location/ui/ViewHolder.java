/*
 * Caches the text view of one list row, so PersonListAdapter need not look it up again.
 */
package com.solrano.message.location.ui;

import android.widget.TextView;

class ViewHolder {
	final PersonListAdapter adapter;
	TextView nameText;

	ViewHolder(PersonListAdapter adapter) {
		this.adapter = adapter;
	}
}
