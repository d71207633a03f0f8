/*
 * Horizontal row of star images showing an integer rating. The row is rebuilt when the star count
 * changes and repainted when the rating changes. In indicator mode the stars only display.
 * Otherwise each star is clickable, and a StarClickListener sets the rating from the star's id.
 */
package com.solrano.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrano.common.util.ViewUtils;

/**
 * 星级显示评论
 * 
 */
public class RatingLayout extends LinearLayout {

	/**
	 * Package-private so StarClickListener can cap a picked rating at it.
	 */
	int numStars = 5;
	private int rating = 1;
	private boolean indicator = true;
	/* 星级图片资源 */
	private Drawable[] starDrawables = new Drawable[2];

	public RatingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this
				.setOrientation(LinearLayout.HORIZONTAL);

		buildStars();
	}

	/**
	 * The view id is the star's zero-based position; StarClickListener turns it into a rating of
	 * id + 1.
	 */
	private ImageView createStarView(int position, Drawable starDrawable) {
		ImageView starV = new ImageView(getContext());
		starV.setScaleType(ImageView.ScaleType.CENTER);
		starV.setBackgroundResource(0);
		starV.setImageDrawable(starDrawable);
		starV.setId(position);
		return starV;
	}

	private void buildStars() {
		removeAllViews();

		Drawable starDrawable;
		for (int i = 0; i < numStars; i++) {
			// Stars before the rating get the second drawable: rating 3 of 5 gives stars 0-2 index
			// 1 and stars 3-4 index 0.
			starDrawable = (i < rating) ? starDrawables[1] : starDrawables[0];
			addView(createStarView(i, starDrawable), ViewUtils.createLinearLayoutParams(
					-2, -2));
		}
		updateClickState();
	}

	private void updateStarImages() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView starV = (ImageView) getChildAt(i);
			starV.setImageDrawable((i < rating) ? starDrawables[1]
					: starDrawables[0]);
		}
	}

	private void updateClickState() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView starV = (ImageView) getChildAt(i);
			// Clickability is flipped only when it matches the mode, so a star ends up clickable
			// exactly when this is not an indicator.
			if (starV.isClickable() == indicator) {
				starV.setClickable(!indicator);
			}
			if (!indicator) {
				starV.setOnClickListener(new StarClickListener(this));
			}
		}
	}

	/**
	 * 获取评论值
	 */
	public int getRationg() {
		return rating;
	}

	/**
	 * 设置评论样式
	 * 
	 * @param indicator
	 *            true为显示图标，false为可选图标
	 */
	public void setIndicator(boolean indicator) {
		if (this.indicator != indicator) {
			this.indicator = indicator;
			updateClickState();
		}
	}

	/**
	 * 设置评论总数，默认5
	 */
	public void setNumStars(int numStars) {
		if (this.numStars != numStars) {
			this.numStars = numStars;
			buildStars();
		}
	}

	/**
	 * 设置评论值
	 */
	public void setRating(int rating) {
		// There is no range check here: a rating above numStars marks every star, and zero or
		// below marks none.
		this.rating = rating;
		updateStarImages();
	}

}
