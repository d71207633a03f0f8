/*
 * Background step for the article list request: it hands the first three params to the owning
 * request's ArticleListModel and returns the ArticleList, propagating ServerException.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class ArticleListLoader implements BackgroundWork<String, ArticleList> {
	
	final ArticleListRequest owner;
	
	ArticleListLoader(ArticleListRequest ar) {
		owner = ar;
	}

	@Override
	public ArticleList run(String... params) throws ServerException {
		// Callers must pass at least three params, or this throws ArrayIndexOutOfBoundsException.
		return owner.service.loadArticleList(params[0], params[1],params[2]);
	}
	
}
