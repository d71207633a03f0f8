/*
 * Runnable that hides the friend list activity's letter-bar text layout if that layout exists, and
 * changes no other view.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/** 隐藏字母提示布局 */
class HideLoadingRunnable implements Runnable{

	final FriendListActivity activity;
	HideLoadingRunnable(FriendListActivity activity){
		this.activity = activity;
	}

	public void run() {
		if(activity.letterBarTextLayout != null){
			activity.letterBarTextLayout.setVisibility(View.INVISIBLE);
		}
	}
}
