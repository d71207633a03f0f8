/*
 * Holds the name and count views of one category row, kept as the row's tag.
 */
package com.solrano.message.ex.festivalsms;

import android.widget.TextView;

class ViewHolder {

	TextView nameView;
	TextView numberView;

	final CategoryAdapter adapter;

	ViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
