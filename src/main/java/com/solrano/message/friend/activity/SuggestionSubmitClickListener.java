/*
 * Checks the trimmed feedback text on click. Blank text shows a two-second tip notice; any other
 * text starts a SuggestionSubmitTask, which reads and trims contentEdit again itself.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 提交反馈信息按钮的点击事件监听器。
 * 
 */
class SuggestionSubmitClickListener implements View.OnClickListener {
	
	
	final MineSuggestionActivity activity;
	SuggestionSubmitClickListener(MineSuggestionActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		String content = activity.contentEdit.getText().toString().trim();
		if ("".equals(content)) {// 提交的内容为空
			FriendUiUtils.showTimedNotice(activity.context11, 0.7f, 2 * 1000,
					DrawableResources.messager_ico120_tip, activity.context11.getString(StringResources.friend_empty_text));
		} else {
			// A new task is built per click because an AsyncTask instance can be executed only
			// once.
			new SuggestionSubmitTask(activity).execute();
		}
	}
}
