/*
 * Supplies a Gallery with one full-size, centred image per drawable id in the activity's bgIds
 * array. Each item and its id are simply the position.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GuideImageAdapter extends BaseAdapter {
	
	private Context context;
	
	final GuaidingActivity activity;
	
	public GuideImageAdapter(GuaidingActivity activity,Context context) {
		this.activity=activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		
		return activity.bgIds.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Each id request also refreshes the activity's indicator, so the indicator depends on
		// callers asking for ids.
		activity.updateIndicator();
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		// A fresh ImageView is built on every call; the recycled view argument is ignored.
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
		// An out-of-range position yields an empty view instead of throwing; with three ids,
		// position 3 is blank.
		if ((position >= 0) && (position < this.activity.bgIds.length)) {
			imageView.setImageResource(this.activity.bgIds[position]);
		}
		return imageView;
	}

}
