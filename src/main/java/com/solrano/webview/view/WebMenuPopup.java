/*
 * Builds a bottom popup from the menu layout, routes each item's click to a WebViewAct method,
 * then hides itself. show sets the picture-mode label from the no_web_image preference and plays
 * the show animation. hide plays the hide animation and keeps dismissing set until onAnimationEnd
 * clears it and really dismisses the window. isDismissing lets the activity tell a closing menu
 * from an open one.
 */
package com.solrano.webview.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.parts.AnimResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.webview.WebViewAct;

/**
 * The browser's menu, shown from the bottom: refresh, pictures on or off, downloads, history,
 * settings, messages, write a topic, and leave. Each item runs the browser's method of that name
 * and closes the menu.
 */
public class WebMenuPopup extends PopupWindow implements View.OnClickListener, Animation.AnimationListener {
	/**
	 * Every id here must exist in the layout, since the constructor attaches the click listener to
	 * each without a null check.
	 */
	private static final int[] ITEMS = { ViewIds.sjgs_web_menu_refresh, ViewIds.sjgs_web_menu_ifneed_pic,
			ViewIds.sjgs_web_menu_download, ViewIds.sjgs_web_menu_history, ViewIds.sjgs_web_menu_goto_setting,
			ViewIds.sjgs_web_menu_message, ViewIds.sjgs_web_menu_send_topic, ViewIds.sjgs_web_menu_exit_app };
	private final WebViewAct activity;
	private final View content;
	private boolean dismissing;

	public WebMenuPopup(WebViewAct activity) {
		// The true argument makes the popup focusable, so it receives key events such as back
		// while shown.
		super(LayoutInflater.from(activity).inflate(LayoutRes.sjgs_webmenu_layout, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.activity = activity;
		content = getContentView();
		// ColorDrawable(0) is fully transparent, so only the inflated content is visible.
		setBackgroundDrawable(new ColorDrawable(0));
		for (int id : ITEMS) {
			content.findViewById(id).setOnClickListener(this);
		}
	}

	public boolean isDismissing() {
		return dismissing;
	}

	public void show(View anchor) {
		((TextView) content.findViewById(ViewIds.sjgs_web_menu_ifneed_pic)).setText(
				SignPrefs.getBoolean(activity, "no_web_image", false) ? "有图模式" : "无图模式");
		// The label is read again on every show, so it follows changes to no_web_image made while
		// the menu was closed: true selects the first label, false the second.
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		content.startAnimation(AnimationUtils.loadAnimation(activity, AnimResources.popmenu_show));
	}

	/** Closes the menu after its hide animation. */
	public void hide() {
		// dismissing stays true for the whole animation; the window is dismissed only in
		// onAnimationEnd.
		dismissing = true;
		Animation hide = AnimationUtils.loadAnimation(activity, AnimResources.popmenu_hide);
		hide.setAnimationListener(this);
		content.startAnimation(hide);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dismissing = false;
		dismiss();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.sjgs_web_menu_refresh) {
			activity.reloadPage();
		} else if (id == ViewIds.sjgs_web_menu_ifneed_pic) {
			// The new mode is the inverse of the stored preference, not of the label shown.
			activity.setNoWebImageMode(!SignPrefs.getBoolean(activity, "no_web_image", false));
		} else if (id == ViewIds.sjgs_web_menu_download) {
			activity.openDownloadManager();
		} else if (id == ViewIds.sjgs_web_menu_history) {
			activity.openHistory();
		} else if (id == ViewIds.sjgs_web_menu_goto_setting) {
			activity.openSettings();
		} else if (id == ViewIds.sjgs_web_menu_message) {
			activity.openMessageList();
		} else if (id == ViewIds.sjgs_web_menu_send_topic) {
			activity.startWriteTopic();
		} else if (id == ViewIds.sjgs_web_menu_exit_app) {
			activity.finish();
		}
		// Every click, including the exit item after finish, ends with the animated hide.
		hide();
	}
}
