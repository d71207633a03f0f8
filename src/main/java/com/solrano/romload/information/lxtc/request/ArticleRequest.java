/*
 * Fetches one article's detail in the background under task id 1. The ArticleModel is built from
 * the given Activity, and ArticleLoader reads it through the package-visible articleService field.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.ArticEntity;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.ArticleModel;

public class ArticleRequest extends TaskRunner {

	ArticleModel articleService;

	public ArticleRequest(Activity act) {
		articleService = new ArticleModel(act);
	}

	/**
	 * 获得文章详细内容
	 * 
	 * @param articleId 文章id
	 */
	public void loadArticle(final TaskListener<ArticEntity> listener, String articleId) {
		// The single id is wrapped into the String array that BackgroundWork.run receives.
		executeWithId(1, listener, new ArticleLoader(this), new String[]{articleId});
	}
}
