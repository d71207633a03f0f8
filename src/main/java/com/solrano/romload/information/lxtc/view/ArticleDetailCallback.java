/*
 * Fills ArticleDetailAct once an article has loaded: it stores the article, sets the title, read
 * count and date/time, then renders the body in the web view. Failures are ignored, so the screen
 * keeps whatever it already shows.
 */
package com.solrano.romload.information.lxtc.view;

import com.solrano.romload.information.framework.bean.ArticEntity;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;

class ArticleDetailCallback  extends SimpleTaskListener<ArticEntity>{
	final ArticleDetailAct activity;
	
	ArticleDetailCallback(ArticleDetailAct activity){
		this.activity = activity;
	}
	

	@Override
	public void onFailure(BaseException e) {
	}


	@Override
	public void onSuccess(ArticEntity result) {
		if (result != null) {
			activity.article = result;
			//加载标题
			activity.titleView.setText(result.articlentity.remark);
			// Appending "" turns the count into text before it reaches setText.
			activity.viewCountView.setText(result.articlentity.readcount + "");
			
			String date = activity.formatDate(result.articlentity.writetime);
			String time = activity.extractTime(result.articlentity.writetime);
			activity.timeView.setText(date + " " + time);
			//加载内容
			String content = result.articlentity.content;
			StringBuffer sb = new StringBuffer();
			// Wrapping the content in a full page with a UTF-8 meta tag and word-break:break-all
			// lets long unbroken strings wrap instead of widening the page.
			sb.append("<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><body><p style=\"word-break:break-all; \">")
					.append(content).append("</p></body></html>");
			activity.webView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8","");
		}
	}
}
