/*
 * Finishes the MinePaperChangeSignActiviy passed at construction whenever the attached view is
 * clicked, with no other cleanup.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * 关闭签名修改界面按钮的事件监听器。
 * 
 * 
 */
class CloseActivityClickListener implements View.OnClickListener {
	
	final MinePaperChangeSignActiviy activity;
	CloseActivityClickListener(MinePaperChangeSignActiviy activiy)
	{
		this.activity=activiy;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
