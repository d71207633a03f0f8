/*
 * Footer row for a list: a small progress bar, hidden at first, sits beside a centered "view more"
 * label. The row has a pressed/default state background and is at least 65 dp tall. Both child
 * views are public so callers can change them directly, and the whole footer is shown or hidden
 * through setFooterViewVisible.
 */
package com.solrano.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.common.settings.ResourceNames;
import com.solrano.common.util.ViewUtils;

public class LoadMoreFooter extends LinearLayout {

	public ProgressBar loadingBar;
	public TextView moreText;
	private final String viewMoreLabel = "查看更多";
	private final String loadingLabel = "正在加载";

	public LoadMoreFooter(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		this.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 进度条
		loadingBar = new ProgressBar(getContext(), null,
				android.R.attr.progressBarStyleSmallInverse);
		loadingBar.setLayoutParams(params);
		loadingBar.setVisibility(View.GONE);
		loadingBar.setPadding(0, 0, 4, 0);

		// 提示
		moreText = new TextView(getContext());
		moreText.setLayoutParams(params);
		moreText.setGravity(Gravity.CENTER);
		moreText.setTextColor(0xFF144860);
		moreText.setText(viewMoreLabel);
		// The tag holds a copy of the initial label text.
		moreText.setTag(moreText.getText());
		moreText.setTextSize(15f);

		int startId = ViewUtils.getDrawableId(
				getContext(), ResourceNames.itemSelectedBg);
		int endId = ViewUtils
				.getDrawableId(getContext(), ResourceNames.itemDefaultBg);

		// Builds the state background from two looked-up drawables, passing the selected
		// background first and the default one second.
		Drawable back = ViewUtils.createStateDrawable(getContext(), startId, endId);
		setBackgroundDrawable(back);

		addView(loadingBar);
		addView(moreText);

		// 65 dp is converted to pixels for the current screen density and truncated to an int.
		this.setMinimumHeight((int) ViewUtils.dipToPx(
				getContext(), 65));
	}

	/**
	 * Hiding uses GONE rather than INVISIBLE, so the footer also gives up its space.
	 */
	public void setFooterViewVisible(boolean visible) {
		if (visible) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}
}
