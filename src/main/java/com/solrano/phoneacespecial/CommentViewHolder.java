/*
 * Caches the TextViews of one comment row so CommentListAdapter can refill recycled rows without
 * looking them up again.
 */
package com.solrano.phoneacespecial;

import android.widget.TextView;

class CommentViewHolder {
	
	TextView nameView;
	
	TextView timeView;
	
	TextView floorView;
	
	TextView contentView;

	final CommentListAdapter adapter;

	CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
