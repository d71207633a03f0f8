/*
 * Acts only after each change to the search field of MessageUnreceiveActivity. Non-empty text
 * shows the clear and cancel buttons. Empty text hides them and reloads the blocked users.
 * searchUsers then runs with the current text in both cases.
 */
package com.solrano.message.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索条件的文本监听
 */
class UnreceiveSearchTextWatcher implements TextWatcher {
	/**
	 * Description: activity
	 */
	final MessageUnreceiveActivity activity;

	UnreceiveSearchTextWatcher(MessageUnreceiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged (CharSequence text, int start, int count,
			int after) {

	}

	
	@Override
	public void onTextChanged (CharSequence text, int start, int before, int count) {

	}
	
	@Override
	public void afterTextChanged (Editable editable) {
		// 如果有输入
		if (editable.length() > 0) {
			// clearInputButton may be null and is checked each time, but cancelButton is used
			// unchecked, so the activity must set it before any text changes.
			if (activity.clearInputButton != null) {
				activity.clearInputButton.setVisibility(View.VISIBLE);
			}
			activity.cancelButton.setVisibility(View.VISIBLE);
		} else {
			if (activity.clearInputButton != null) {
				activity.clearInputButton.setVisibility(View.GONE);
			}
			activity.cancelButton.setVisibility(View.GONE);
			// 重新加载黑名单信息
			activity.loadBlackUsers();
		}

		// 搜索用户
		activity.searchUsers(editable.toString());

	}
}
