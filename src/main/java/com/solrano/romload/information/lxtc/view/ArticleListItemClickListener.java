/*
 * Opens ArticleDetailAct for a tapped article row and passes that article's ptid as the "ptid"
 * extra.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ArticleListItemClickListener implements OnItemClickListener {

	final ArticleListAct activity;

	ArticleListItemClickListener(ArticleListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ArticleDetailAct.class);

		// 列表头部占一个位置
		int p = position - 1;
		if (activity.articles == null)
			return;
		if (activity.articles.articlist == null)
			return;
		// The header gives p = -1 and rows past the last article give p >= size; both are ignored
		// and no activity starts.
		if (p >= 0 && p < activity.articles.articlist.size()) {
			intent.putExtra("ptid", activity.articles.articlist.get(p).ptid);
			activity.startActivity(intent);
		}
	}

}
