/*
 * Background step for one article: it passes the first param as the article id to the owning
 * request's ArticleModel and returns the resulting ArticEntity.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.ArticEntity;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class ArticleLoader implements BackgroundWork<String, ArticEntity> {

	final ArticleRequest owner;

	ArticleLoader(ArticleRequest ac) {
		owner = ac;
	}

	@Override
	public ArticEntity run(String... params) throws ServerException {
		// Only params[0] is read, and ArticleRequest always wraps the id in a one-element array.
		return owner.articleService.loadArticleDetail(params[0]);
	}

}
