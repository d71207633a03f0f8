/*
 * A checkable picture-grid cell: a full-size picture with a tick icon pinned over its top-right
 * corner. The tick's visibility always follows the checked flag because every change goes through
 * setChecked. Implementing Checkable lets a list or grid in choice mode set the state, and the
 * image setters just forward to the inner picture view.
 */
package com.solrano.sendtopic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrano.parts.DrawableResources;

/**
 * A grid cell: a picture with a tick in its corner while it is checked.
 */
public class GridItem extends FrameLayout implements Checkable {
	/**
	 * The picture view is public so callers can set it directly as well as through the forwarding
	 * setters.
	 */
	public final ImageView image;
	private final ImageView tick;
	private boolean checked = false;

	public GridItem(Context context) {
		super(context);
		image = new ImageView(context);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tick = new ImageView(context);
		// The tick is added after the picture, so it is drawn on top of it.
		tick.setImageResource(DrawableResources.phone_ace_ico_checked_img);
		tick.setVisibility(GONE);
		addView(tick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public void setImgResId(int resId) {
		image.setImageResource(resId);
	}

	public void setImageBitmap(Bitmap bitmap) {
		image.setImageBitmap(bitmap);
	}

	public void setAdjustViewBounds(boolean adjust) {
		image.setAdjustViewBounds(adjust);
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		image.setScaleType(scaleType);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		// GONE rather than INVISIBLE, so the hidden tick takes no layout space.
		tick.setVisibility(checked ? VISIBLE : GONE);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
