/*
 * Replaces the reply list of a ForumReplyWidget with the replies returned by a topic-list request.
 * On a usable result it clears the owner's replyListLayout, stores the new reply total on the
 * owner's entity and passes the list to addReplyViews.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

class TopicListCallback implements Callback<JsonTopicListEntity> {
	final ForumReplyWidget owner;

	TopicListCallback(ForumReplyWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(LoadException e) {
	}

	@Override
	public void onSuccess(JsonTopicListEntity bean) {
		// A result counts as usable only when its list is non-null and non-empty and errortype is
		// 0.
		if (bean != null && bean.list != null && bean.list.size() > 0 && bean.errortype == 0) {
			ToastUtil.showToast(owner.activity, bean.msg);
			// The old rows are cleared first so they do not stay next to the new ones.
			owner.replyListLayout.removeAllViews();
			owner.entity.topicrlytotal = bean.topicrlytotal;
			owner.addReplyViews(bean.list);
			owner.replyListLayout.invalidate();
		} else if (bean != null) {
			// Failures only show the message; a null bean shows nothing.
			ToastUtil.showToast(owner.activity, bean.msg);
		}
	}

	@Override
	public void onCancel() {
	}
}
