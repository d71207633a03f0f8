/*
 * Starts article list work on the TaskRunner base, pairing each public call with its own loader
 * and task id. Both loaders reach the shared ArticleListModel through the package-visible service
 * field.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.ArticleListModel;

/**
 * 文章列表请求
 */
public class ArticleListRequest extends TaskRunner {

	ArticleListModel service;

	public ArticleListRequest(Activity context) {
		service = new ArticleListModel(context);
	}

	/**
	 * 获取文章列表
	 */
	public void loadArticleList(final TaskListener<ArticleList> listener, String[] params) {
		// Id 1 uses the plain list loader, which reads three params; id 2 below uses the search
		// loader, which reads four.
		executeWithId(1, listener, new ArticleListLoader(this), params);
	}

	/**
	 * 搜索文章列表
	 */
	public void loadArticlePage(final TaskListener<ArticleList> listener, String[] params) {
		executeWithId(2, listener, new ArticlePageLoader(this), params);
	}
}
