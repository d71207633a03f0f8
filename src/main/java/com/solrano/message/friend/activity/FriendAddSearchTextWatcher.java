/*
 * Keeps the add-friend search controls in step with the text box. Emptying the box hides the
 * footer and cancel button and clears userList, while any text shows the cancel button. Only
 * onTextChanged does work.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FriendAddSearchTextWatcher implements TextWatcher {
	final FriendAddListActivity activity;
	FriendAddSearchTextWatcher(FriendAddListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if(s==null)
		{
			return;
		}
		// Only fully empty text resets the list; whitespace still shows the cancel button.
		if ("".equals(s.toString()))// 删除文本为空
		{
			// 隐藏显示更多搜索结果的栏目
			activity.footerView.setVisibility(View.GONE);
			activity.cancelSearchButton.setVisibility(View.INVISIBLE);
			
			// The list is cleared only when the adapter exists, so an early call touches no rows.
			if(activity.adapter!=null)
			{
				// userList is cleared in place, so the adapter still holds the same list object
				// when it redraws.
				activity.userList.clear();
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			// 显示取消搜索按钮
			activity.cancelSearchButton.setVisibility(View.VISIBLE);
		}
	}

}
