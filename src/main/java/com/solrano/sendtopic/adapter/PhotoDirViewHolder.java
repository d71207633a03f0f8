/*
 * Caches one album row's views so PhotoDirAdapter finds them once per inflated row. The switch
 * layout receives the click listener.
 */
package com.solrano.sendtopic.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PhotoDirViewHolder {
	public ImageView thumbView;// 缩略图

	public TextView nameView;// 相册名

	public TextView countView;// 图片数量

	public LinearLayout switchLayout;

	final PhotoDirAdapter owner;

	PhotoDirViewHolder(PhotoDirAdapter owner) {
		this.owner = owner;
	}
}
