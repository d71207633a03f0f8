/*
 * Image display settings that default to full parent width, wrap-content height, and centered
 * drawing without scaling.
 */
package com.solrano.romload.information.framework.bean;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ZoomImageInfo {

	public int width = ViewGroup.LayoutParams.MATCH_PARENT;
	public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
	public ImageView.ScaleType scale = ImageView.ScaleType.CENTER;

}
