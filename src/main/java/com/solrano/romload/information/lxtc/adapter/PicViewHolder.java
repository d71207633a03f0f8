/*
 * Holds a picture row's image view, kept as the row's tag.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.ImageView;

class PicViewHolder{
	ImageView image;
	final PicAdapter owner;

	PicViewHolder(PicAdapter owner) {
		this.owner = owner;
	}
}
