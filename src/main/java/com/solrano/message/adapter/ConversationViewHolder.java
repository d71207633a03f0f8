/*
 * Keeps references to one conversation row's child views, so a reused row needs no fresh lookups.
 * Every view field starts null and is package-private, so code in this package assigns it.
 */
package com.solrano.message.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one conversation row. The name, user id and subject each come in three pieces so
 * that a search match can be coloured in the middle.
 */
public class ConversationViewHolder {
	/**
	 * The adapter that this row's holder was made for.
	 */
	final MessageConversationListAdapter adapter;

	CheckBox checkBox = null;
	ImageView photoView = null;
	TextView unreadCountView = null;
	TextView nameView = null;
	TextView nameView1 = null;
	TextView nameView2 = null;
	TextView userIdView = null;
	TextView userIdView1 = null;
	TextView userIdView2 = null;
	TextView subjectView = null;
	TextView subjectView1 = null;
	TextView subjectView2 = null;
	TextView dateView = null;
	ImageView pictureView = null;

	public ConversationViewHolder(MessageConversationListAdapter adapter) {
		this.adapter = adapter;
	}
}
