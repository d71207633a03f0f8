/*
 * Handles a tap on a font row by building a full-screen confirmation popup. Its confirm button
 * starts replacing the system font with that file, and its cancel button closes it. The popup is
 * stored in the activity's replaceConfirmPopup field, which both button listeners read to dismiss
 * it.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

class FontItemClickListener implements OnItemClickListener {
	final FontManagerActivity activity;

	FontItemClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i indexes fontItems directly, so that list must stay in the same order as the
		// adapter data it backs.
		String fileName = activity.fontItems.get(i).get("name");
		// Closing any popup left from an earlier tap keeps only one confirmation on screen.
		if (activity.replaceConfirmPopup != null) {
			activity.replaceConfirmPopup.dismiss();
			activity.replaceConfirmPopup = null;
		}
		View mainView = View.inflate(activity.context, LayoutRes.ring_hint_page, null);
		TextView tv = (TextView) mainView
				.findViewById(ViewIds.sys_app_dialog_content_2_id);
		if (tv != null) {
			// The second text line is hidden, so the text set on it is never seen; only the
			// question set below is visible.
			tv.setVisibility(View.GONE);
			tv.setText("  更换手机字体功能需要获取ROOT权限，请允许手机高手获取ROOT权限，获取失败时，请点击右上角更多图标，查看ROOT教程，尝试ROOT权限。\n   若有疑问你可以在论坛中发帖子反馈，谢谢！");
		}
		TextView tv2 = (TextView) mainView
				.findViewById(ViewIds.sys_app_dialog_content_1_id);
		if (tv2 != null) {
			tv2.setText(" 确定使用此字体文件替换当前系统字体？");
		}
		Button bt_confirm = (Button) mainView
				.findViewById(ViewIds.preserve_ring_confirm_text_id);
		Button bt_cancel = (Button) mainView
				.findViewById(ViewIds.preserve_ring_cancel_text_id);
		bt_confirm.setOnClickListener(new ConfirmReplaceListener(this, fileName));
		bt_cancel.setOnClickListener(new CancelReplaceListener(this));
		// The true argument makes the popup focusable, so it takes key and touch input ahead of
		// the list.
		activity.replaceConfirmPopup = new PopupWindow(mainView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		// Anchored on the list, which is in the window whether or not anything has focus.
		activity.replaceConfirmPopup.showAtLocation(adapterView,
				Gravity.CENTER, 0, 0);
	}

}
