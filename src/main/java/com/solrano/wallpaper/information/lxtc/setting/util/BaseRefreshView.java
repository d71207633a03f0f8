/*
 * Shared base for a paged grid screen that shows a status panel when there is nothing to list.
 * initViews inflates the layout and looks up the grid, the status panel and that panel's image and
 * text. showStatus and its wrappers then reveal the panel with a message, and hideEmptyView hides
 * it. The fields page, loading, exhausted and hasError hold the paging state that subclasses read
 * and reset. loadData, initData and initListeners are empty hooks for subclasses to override.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.lxtc.setting.view.MBaseActivity;

/**
 * refreshview基类
 * 
 */
public class BaseRefreshView {
	public View contentView;
	protected View emptyView;
	protected ImageView errorImage;
	protected TextView errorText;
	protected GridView gridView;
	protected ImageLoader loader;
	protected MBaseActivity activity;
	protected int page;
	protected String sourceType = "2";
	public int mode;// 显示模式
	/**
	 * Static, so it is shared by every instance; PicGridPage sends it as the page size of each
	 * request.
	 */
	public static int pageSize = 12;
	/** 是否正在加载 */
	protected boolean loading;
	/** 是否已结束 */
	protected boolean exhausted;
	/** 是否有错误 */
	protected boolean hasError;

	/**
	 * Starts on page 1 with no load in flight. No views are created here, so the status methods
	 * change nothing until a subclass has called initViews.
	 */
	public BaseRefreshView(MBaseActivity activity) {
		loading = false;
		exhausted = false;
		hasError = false;
		page = 1;
		this.activity = activity;
	}

	public void loadData() {
	}

	/**
	 * Resolves the string resource through the activity and shows it with the image visible and
	 * unchanged; flag makes the panel clickable, as the retry case needs.
	 */
	protected void showMessageRes(int i, boolean flag) {
		showStatus(activity.getString(i), true, 0, flag);
	}

	/** 添加重试事件 */

	protected void setRetryListener(View.OnClickListener onClickListener) {
		if (emptyView != null) {
			emptyView.setOnClickListener(onClickListener);
		}
		return;
	}

	public void showMessage(String s, boolean flag) {
		showStatus(s, true, 0, flag);
	}

	/**
	 * Clickability is applied even when errorText is missing. The panel is shown only when both it
	 * and errorText exist. A null or empty s keeps the previous text. A j of zero or less keeps
	 * the current image. isVisible affects only the image, not the panel.
	 */
	protected void showStatus(String s, boolean isVisible, int j, boolean flag) {

		if (emptyView != null) {
			emptyView.setClickable(flag);
		}
		if (emptyView != null && errorText != null) {
			emptyView.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(s) == false) {
				errorText.setText(s);
			}
		}
		if (errorImage != null) {
			if (j > 0) {
				errorImage.setImageResource(j);
			}
			errorImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
		return;
	}

	protected void initData() {
	}

	protected void initViews() {
		contentView = LayoutInflater.from(activity).inflate(
				LayoutRes.lexunwallpaper_public_refreshview, null);

		gridView = (GridView) contentView.findViewById(ViewIds.gridtv);
		emptyView = contentView
				.findViewById(ViewIds.lexunwallpaper_empty_total_layout);
		errorImage = (ImageView) contentView
				.findViewById(ViewIds.lexunwallpaper_show_error_status_image);
		errorText = (TextView) contentView
				.findViewById(ViewIds.lexunwallpaper_show_error_status_text);
	}

	protected void initListeners() {

	}

	public void hideEmptyView() {
		if (emptyView != null)
			emptyView.setVisibility(View.GONE);
	}

}
