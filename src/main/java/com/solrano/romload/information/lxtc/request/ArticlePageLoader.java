/*
 * Background step for article search: it forwards the first four params to searchArticles on the
 * owning request's ArticleListModel.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class ArticlePageLoader implements BackgroundWork<String, ArticleList>{
	final ArticleListRequest owner;
	
	ArticlePageLoader(ArticleListRequest ar){
		owner = ar;
	}

	@Override
	public ArticleList run(String... params) throws ServerException {
		// Fewer than four params throws ArrayIndexOutOfBoundsException before any service call.
		return owner.service.searchArticles(params[0], params[1],params[2],params[3]);
	}
}
