/*
 * Holds the views of one row so they are looked up only once. Every field starts null and is set
 * by whoever builds the row, and the holder keeps its PushSettingAdapter.
 */
package com.solrano.message.message;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one blocked-user row. Nick and id each come in three pieces so that a search match
 * can be coloured in the middle.
 */
class PushSettingViewHolder {
	final PushSettingAdapter adapter;

	ImageView photo = null;
	TextView nameStart = null;
	TextView nameMiddle = null;
	TextView nameEnd = null;
	TextView idStart = null;
	TextView idMiddle = null;
	TextView idEnd = null;
	Button unreceiveButton = null;

	PushSettingViewHolder(PushSettingAdapter adapter) {
		this.adapter = adapter;
	}
}
