/*
 * Stores a swatch cell's color view and item position as its tag.
 */
package com.solrano.message.ex.doodle;

import android.widget.ImageView;

/**色板容器类*/
class SwatchHolder {
	final SwatchAdapter adapter;
	/**位置对象*/
	Integer position;
	/**显示颜色的图片对象*/
	ImageView image;
	
	SwatchHolder(SwatchAdapter adapter){
		this.adapter = adapter;
	}
}
