/*
 * Passes params[0] as the topic id and params[1] as the page index to fetchTopicListPage, the
 * order loadTopicList supplies; it needs at least two params.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;

class TopicListLoader implements DataLoader<Integer, JsonTopicListEntity> {
	final PageLoader parent;

	TopicListLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public JsonTopicListEntity load(Integer... params) {
		return parent.api.fetchTopicListPage(params[0], params[1]);
	}
}
