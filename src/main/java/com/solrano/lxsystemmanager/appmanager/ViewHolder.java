/*
 * Caches one row's child views so AppListAdapter looks them up once at inflation instead of on
 * every bind. The delete button fields can be null when the layout lacks those views.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView nameView ;
	TextView versionView;
	TextView sizeView;
	Button deleteButton;
	ImageButton deleteImageButton;
	ImageView icon;
	CheckBox checkBox;
	final AppListAdapter adapter;

	ViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
