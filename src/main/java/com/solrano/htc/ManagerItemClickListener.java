/*
 * Routes taps on the forum admin menu. Logo and rules items open their own screen, passing on
 * whether the user may manage. Every other item goes back to the manager screen's own onClick.
 */
package com.solrano.htc;

import android.content.Intent;
import android.view.View;

import com.solrano.sendtopic.bean.ArticleType;

/**
 * An admin menu item: the forum's logo (0) and rules (1) have their screens; the user items go
 * to the manager screen's own click handling.
 */
class ManagerItemClickListener implements View.OnClickListener {
	final BWBBSManagerAct activity;

	ManagerItemClickListener(BWBBSManagerAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag is the ArticleType that ManagerMenuAdapter set on the row.
		ArticleType item = (ArticleType) v.getTag();
		Class<?> screen;
		switch (item.type_id) {
		case 0:
			screen = BWAddLogoAct.class;
			break;
		case 1:
			screen = BWBBSNoteEditAct.class;
			break;
		default:
			// Any other type_id is passed on unchanged, with the same view.
			activity.onClick(v);
			return;
		}
		Intent intent = new Intent(activity, screen);
		// Both screens get the manager screen's canManage flag.
		intent.putExtra("canmanage", activity.canManage);
		activity.startActivity(intent);
	}
}
