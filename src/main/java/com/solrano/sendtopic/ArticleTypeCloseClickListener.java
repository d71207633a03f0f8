/*
 * Click handler that finishes the article-type activity, closing it without setting a result.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class ArticleTypeCloseClickListener implements OnClickListener{
	final ArticleTypeActivity activity;
	ArticleTypeCloseClickListener(ArticleTypeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
