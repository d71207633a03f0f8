/*
 * Holds one comment row's views, found once at inflation and stored as its tag; owner links back
 * to the adapter.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class TopicViewHolder {
	ImageView avatar;
	TextView nickname;
	TextView rid;
	TextView floors;
	TextView month;
	TextView hours;
	TextView content;
	RatingBar ratingBar;
	final TopicAdapter owner;

	TopicViewHolder(TopicAdapter owner) {
		this.owner = owner;
	}
}
