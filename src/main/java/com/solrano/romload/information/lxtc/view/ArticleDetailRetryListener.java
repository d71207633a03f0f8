/*
 * Retry button handler: each click calls ArticleDetailAct.loadData() again.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

/**
 * 重试
 */
class ArticleDetailRetryListener implements View.OnClickListener{
	final ArticleDetailAct activity;
	
	ArticleDetailRetryListener(ArticleDetailAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
