/*
 * Holds one article row's three text views, kept as the row's tag for reuse.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.TextView;

class ArticleViewHolder{
	TextView title;
	TextView date;
	TextView category;
	final ArticleAdapter owner;

	ArticleViewHolder(ArticleAdapter owner) {
		this.owner = owner;
	}
}
