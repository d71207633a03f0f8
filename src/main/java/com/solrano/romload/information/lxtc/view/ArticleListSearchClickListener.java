/*
 * Starts a search with the text in searchEdit: it scrolls to the top, stores the query, clears the
 * list and reloads it.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

class ArticleListSearchClickListener implements View.OnClickListener{
	final ArticleListAct activity;
	
	ArticleListSearchClickListener(ArticleListAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//开始搜索
		if (activity.searchEdit != null) {
			// 页面滚动到最顶端
			activity.listView.setSelection(0);
			activity.initialPage = 2;
			// The query goes in slot 3 of the shared request parameters; the scroll listener
			// writes the page to slot 0.
			activity.requestParams[3] = activity.searchEdit
					.getText().toString();
			activity.resetList();
			activity.reloadPage(activity.initialPage);
		}

	}

}
