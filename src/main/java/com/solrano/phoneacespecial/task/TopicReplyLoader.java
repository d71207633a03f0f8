/*
 * Passes params[0] and params[1] to fetchTopicList in order; postTopicReply supplies them as
 * content, then topicid.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;

class TopicReplyLoader implements DataLoader<String, JsonTopicListEntity> {
	final PageLoader parent;

	TopicReplyLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public JsonTopicListEntity load(String... params) {
		return parent.api.fetchTopicList(params[0], params[1]);
	}
}
