package com.solrano.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageHintBar extends LinearLayout {
	private ImageView dots[];
	private int totalPages;
	private int curPage;
	private int[] imageResIds;
	private Drawable[] imageDrawables;
	
	public PageHintBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		curPage = -1;
	}
	
	public ImageView createDot() {
		ImageView dot = new ImageView(getContext());
		dot.setScaleType(ImageView.ScaleType.CENTER);
		dot.setFocusable(false);
		updateDot(dot, 0);
		return dot;
	}
	
	/**
	 * index is 0-based and must be within dots.
	 */
	void selectPage(int index) {
		if(curPage == index)
			return;
		updateDot(dots[index], 1);
		if(curPage >= 0)
			updateDot(dots[curPage], 0);
		curPage = index;
	}
	
	//state 0=normal 1=selected
	void updateDot(ImageView dot, int state) {
		if(imageResIds != null) {
			int resId = imageResIds[state];
			dot.setImageResource(resId);
		}
		if(imageResIds != null) {
			Drawable drawable = imageDrawables[state];
			dot.setImageDrawable(drawable);
		}
	}
	
	public int getCurPage() {
		return curPage;
	}
	
	public int getTotalPage() {
		return totalPages;
	}
	
	/**
	 * page is 1-based; values outside 1..totalPages are ignored.
	 */
	public void setLightUp(int page) {
		if(page < 1 || page > totalPages)
			return;
		selectPage(page - 1);
	}
	
	public void setTotalPages(int pages) {		
		totalPages = pages;
		// The old dots go, so a new page count does not leave them beside the new ones.
		removeAllViews();
		dots = new ImageView[totalPages];
		// Reset so that selectPage(0) is never skipped and does not touch an index from the old
		// array. Page 0 is selected when there is one.
		curPage = -1;
		for(int i = 0; i < totalPages; i++) {
			dots[i] = createDot();
			addView(dots[i]);
		}
		if(totalPages > 0)
			selectPage(0);
	}
}
