/*
 * Click handler that closes the SpecialCommentListAct it was built with by calling finish on it,
 * whichever view was clicked.
 */
package com.solrano.phoneacespecial;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * @Description 关闭点击
 */
class CloseClickListener implements OnClickListener {
	
	final SpecialCommentListAct activity;
	
	CloseClickListener(SpecialCommentListAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
