/*
 * Title bar with three regions laid out left to right. The left region holds a button, and the
 * center button takes the remaining width. On the right, a button shares its spot with a progress
 * bar that starts invisible. Each button's text color comes from a named color resource when one
 * exists, otherwise from the shared white default. The setters push a new color or size to all
 * three buttons.
 */
package com.solrano.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.common.settings.ResourceNames;
import com.solrano.common.util.ViewUtils;

/**
 * 导航栏
 * 
 */
public class TitleBar extends LinearLayout {

	/**
	 * Public fields, so callers reach each region, button and the progress bar directly.
	 */
	public LinearLayout leftContainer;
	public LinearLayout centerContainer;
	public FrameLayout rightContainer;
	public Button leftButton;
	public Button centerButton;
	public Button rightButton;
	public ProgressBar loadingBar;

	/**
	 * 字体颜色
	 */
	private ColorStateList textColors = ColorStateList.valueOf(Color.WHITE);
	
	/**
	 * 字体大小
	 */
	private float textSize = 16f;

	public TitleBar(final Context context) {
		this(context, null);
	}
	
	/**
	 * 初始化导航栏
	 */
	public TitleBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this
				.setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(ViewUtils.getDrawableId(getContext(), ResourceNames.titleBarBg));
		
		initViews();
	}

	/**
	 * In the layout params below, -2 and -1 are the Android WRAP_CONTENT and MATCH_PARENT values.
	 */
	void initViews() {
		Context context = getContext();
		
		leftContainer = new LinearLayout(context);
		leftContainer.setLayoutParams(ViewUtils.createLinearLayoutParams(
				-2, -2));
		leftContainer.setGravity(Gravity.CENTER);

		leftButton = new Button(context);
		leftButton.setLayoutParams(ViewUtils.createLinearLayoutParams(-2, -2));
		// Only a positive resource id is used for the color; otherwise the button falls back to
		// textColors.
		int textColorId = ViewUtils.getResourceId(context, "title_bar_c_left", "color");
		if (textColorId > 0) {
			leftButton.setTextColor(context.getResources().getColor(
					textColorId));
		} else {
			leftButton.setTextColor(textColors);
		}
		leftButton.setTextSize(textSize);
		// Resource 0 clears the default button background, so only the text shows on the bar.
		leftButton.setBackgroundResource(0);

		leftContainer.addView(leftButton);

		centerContainer = new LinearLayout(context);
		centerContainer.setLayoutParams(ViewUtils.createLinearLayoutParams(
				-1, -2, 1f));
		centerContainer.setGravity(Gravity.CENTER);

		centerButton = new Button(context);
		centerButton.setLayoutParams(ViewUtils.createLinearLayoutParams(-2, -2));
		textColorId = ViewUtils.getResourceId(context, "title_bar_c_center", "color");
		if (textColorId > 0) {
			centerButton.setTextColor(context.getResources().getColor(
					textColorId));
		} else {
			centerButton.setTextColor(textColors);
		}
		centerButton.setTextSize(textSize);
		centerButton.setBackgroundResource(0);
		centerContainer.addView(centerButton);

		// A FrameLayout, so the progress bar is centered over the right button in the same spot.
		rightContainer = new FrameLayout(context);
		rightContainer.setLayoutParams(ViewUtils.createLinearLayoutParams(-2, -2));

		rightButton = new Button(context);
		rightButton.setLayoutParams(ViewUtils.createFrameLayoutParams(-2, -2));
		textColorId = ViewUtils.getResourceId(context, "title_bar_c_right", "color");
		if (textColorId > 0) {
			rightButton.setTextColor(context.getResources().getColor(
					textColorId));
		} else {
			rightButton.setTextColor(textColors);
		}
		rightButton.setTextSize(textSize);
		rightButton.setBackgroundResource(0);
		rightContainer.addView(rightButton);

		loadingBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleSmall);
		loadingBar.setLayoutParams(ViewUtils.createFrameLayoutParams(
				-2, -2, Gravity.CENTER));
		// INVISIBLE rather than GONE, so the bar keeps its place inside the right region.
		loadingBar.setVisibility(View.INVISIBLE);
		rightContainer.addView(loadingBar);

		addView(leftContainer);
		addView(centerContainer);
		addView(rightContainer);
	}

	public void setTextColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}

	/**
	 * Replaces any resource-based colors on all three buttons with this one color list.
	 */
	public void setTextColor(ColorStateList color) {
		textColors = color;
		leftButton.setTextColor(textColors);
		centerButton.setTextColor(textColors);
		rightButton.setTextColor(textColors);
	}

	/**
	 * An unchanged size is skipped; a new size goes to all three buttons in scaled pixel units.
	 */
	public void setTextSize(float textSize) {
		if (this.textSize != textSize) {
			this.textSize = textSize;
			leftButton.setTextSize(this.textSize);
			centerButton.setTextSize(this.textSize);
			rightButton.setTextSize(this.textSize);
		}
	}
}
