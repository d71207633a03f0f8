/*
 * Handles taps on the overflow-menu items by view id. The help item opens HelpAct with "type" 1,
 * the root-tutorial and feedback items open forum pages through ForumOpener, and the hidden delete
 * item does nothing.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.lxsystemmanager.HelpAct;
import com.solrano.lxsystemmanager.util.ForumOpener;
import com.solrano.parts.ViewIds;

class MoreItemClickListener implements OnClickListener {
	final FontManagerActivity activity;

	MoreItemClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ViewIds.sys_app_btn_delete_fontpage) {
			// 该项已隐藏，不处理
		}else if (id == ViewIds.sys_app_btn_help_explain) {
			Intent intent = new Intent(activity.context, HelpAct.class);
			intent.putExtra("type", 1);
			activity.context.startActivity(intent);
		} else if (id == ViewIds.sys_app_btn_root_tutorials) {
			ForumOpener.openRootTutorial(activity.context);
		} else if (id == ViewIds.sys_app_btn_talking_back) {
			ForumOpener.openForum(activity.context, 19428,"高手论坛客户端");
		}
		// The menu is closed after any tap, including ids that match no branch.
		if (activity.moreMenuPopup != null) {
			activity.moreMenuPopup.dismiss();
		}
	}
}
