/*
 * Runnable that takes the next queued article, removes its entry from the shared article map and
 * hands it to the service to send, all while holding that map's lock.
 */
package com.solrano.sendtopic.send;

import android.util.Log;

import com.solrano.sendtopic.bean.Article;

public class ArticleSendTask implements Runnable {

	final SendService service;

	public ArticleSendTask(SendService service) {
		this.service = service;
	}

	@Override
	public void run() {
		synchronized (SendService.articleMap) {
			Article article = SendService.pendingArticles.poll();
			if (article != null) {
				Log.e("SendService", "开始发送帖子");
				if (!SendService.articleMap.isEmpty())
					try {
						SendService.articleMap.remove(article.topicBean.id);
					} catch (Exception e) {
					}
				this.service.sendArticle(article);
			}
		}
	}
}
