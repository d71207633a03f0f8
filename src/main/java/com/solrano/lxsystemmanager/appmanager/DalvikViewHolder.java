/*
 * Holds one dalvik cache row's child views, stored as the row's tag so recycled rows are rebound
 * without new lookups.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

class DalvikViewHolder {
	final DalvikCacheAdapter adapter;

	TextView name;
	TextView size;
	ImageButton deleteButton;
	CheckBox checkBox;

	DalvikViewHolder(DalvikCacheAdapter adapter) {
		this.adapter = adapter;
	}
}
