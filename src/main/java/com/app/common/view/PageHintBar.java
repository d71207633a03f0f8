package com.app.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Hint bar with lighted up bullets for showing which page is selecting
 */
public class PageHintBar extends LinearLayout {

	private int curPage;
	private Drawable[] imageDrawables;
	private int[] imageResIds;
	private ImageView[] dots;
	private int totalPage;

	public PageHintBar(Context context, AttributeSet attr) {
		super(context, attr);
		setGravity(Gravity.CENTER);
		// -1 means no dot is lit yet, so setCurrent has nothing to switch off.
		curPage = -1;
	}

	/**
	 * Create bullet
	 */
	public ImageView createDot() {
		ImageView dot = new ImageView(getContext());
		dot.setScaleType(ImageView.ScaleType.CENTER);
		dot.setFocusable(false);
		setDotImage(dot, 0);
		return dot;
	}

	/**
	 * cur is zero-based and must be within dots.
	 */
	void setCurrent(int cur) {
		if (curPage != cur) {
			setDotImage(dots[cur], 1);
			if (curPage >= 0) {
				setDotImage(dots[curPage], 0);
			}
			curPage = cur;
		}
	}

	/**
	 * Index 0 is the unlit image and 1 the lit one.
	 */
	void setDotImage(ImageView dotView, int resIndex) {
		if (imageResIds != null) {
			dotView.setImageResource(imageResIds[resIndex]);
		}
		if (imageResIds != null) {
			dotView.setImageDrawable(imageDrawables[resIndex]);
		}
	}

	public int getCurPage() {
		return curPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	/**
	 * Light up bullet which page is {@code pageIndex}.
	 * 
	 * @param pageIndex The index of page starts from 1
	 */
	public void setLightUp(int pageIndex) {
		if (pageIndex < 1 || pageIndex > totalPage) {
			return;
		}
		setCurrent(pageIndex - 1);
	}

	/**
	 * Set the count of pages  will show.
	 */
	public void setTotalPages(int totalPage) {
		// The first dot is lit when there is one. Each call replaces the old dot views.
		this.totalPage = totalPage;
		removeAllViews();
		dots = new ImageView[this.totalPage];
		curPage = -1;
		for (int i = 0; i < this.totalPage; i++) {
			dots[i] = createDot();
			addView(dots[i]);
		}
		if (this.totalPage > 0) {
			setCurrent(0);
		}
	}
}
