/*
 * Builds the overflow menu on its first click and keeps it in moreMenuPopup, so later clicks only
 * show the same popup again below the tapped view. All four items share moreItemListener.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/** 更多功能按钮的点击监听 */
class MoreMenuClickListener implements OnClickListener {
	final FontManagerActivity activity;

	MoreMenuClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.moreMenuPopup == null) {
			View moreMenu = View.inflate(activity.context, LayoutRes.phone_fonts_pull_more, null);
			moreMenu.findViewById(ViewIds.sys_app_btn_help_explain).setOnClickListener(
					activity.moreItemListener);
			moreMenu.findViewById(ViewIds.sys_app_btn_root_tutorials).setOnClickListener(
					activity.moreItemListener);
			moreMenu.findViewById(ViewIds.sys_app_btn_talking_back).setOnClickListener(
					activity.moreItemListener);
			View delView = moreMenu.findViewById(ViewIds.sys_app_btn_delete_fontpage);
			delView.setOnClickListener(activity.moreItemListener);
			// The delete item stays wired but hidden, which matches its empty branch in
			// MoreItemClickListener.
			delView.setVisibility(View.GONE);
			activity.moreMenuPopup = new PopupWindow(moreMenu, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,
					true);
			activity.moreMenuPopup.setOutsideTouchable(true);
			// A PopupWindow closes on outside touches only when it has a background drawable, so
			// an empty BitmapDrawable is set for that.
			activity.moreMenuPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		activity.moreMenuPopup.showAsDropDown(view);
	}
}
