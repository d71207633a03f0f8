/*
 * Back button for the festival-message screen: from a note list it returns to the category list,
 * otherwise it closes the screen.
 */
package com.solrano.message.ex.festivalsms;

import android.view.View;

import com.solrano.parts.StringResources;

class BackClickListener implements View.OnClickListener {
	final ChosenActivity activity;

	BackClickListener(ChosenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A positive categoryId means a category's notes are shown; resetting it to 0 restores the
		// title and the category adapter kept by the activity.
		if (activity.categoryId > 0) {
			// 切换分类显示
			activity.categoryId = 0;
			activity.titleView2
					.setText(StringResources.recommend_title_text);
			activity.listView.setAdapter(activity.categoryAdapter);
		} else {
			activity.finish();
		}
	}

}
