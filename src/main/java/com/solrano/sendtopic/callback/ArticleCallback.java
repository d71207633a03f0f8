/*
 * Callback interface that receives one Article through onArticle.
 */
package com.solrano.sendtopic.callback;

import com.solrano.sendtopic.bean.Article;

public interface ArticleCallback {
	public void onArticle( Article article );
	
}
