/*
 * Handles the reply to posting on a topic for its TopicPostItem. On errortype 0 with a non-empty
 * list it shows the server message and rebuilds the floors with addTopicReplies. Any other
 * non-null reply only shows its message. Start, error and cancel are ignored, so a failed request
 * gives no feedback.
 */
package com.solrano.phoneacespecial.widget2;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;

/**
 * Handles the result of posting a reply and redraws the floors from the returned list.
 */
class TopicPostListCallback  implements Callback<JsonTopicListEntity> {
    final TopicPostItem owner;

    TopicPostListCallback(TopicPostItem topicPostItem) {
        this.owner = topicPostItem;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(LoadException e) {
    }

    @Override
    public void onSuccess(JsonTopicListEntity entity) {
        // A null entity carries no message, so nothing is shown for it.
        if (entity != null && entity.list != null && entity.list.size() > 0 && entity.errortype == 0) {
            ToastUtil.showToast(this.owner.activity, entity.msg);
            // The old floors are removed first so the returned list replaces them instead of being
            // appended. If topiclist was null at bind time, topicListLayout is null here.
            owner.topicListLayout.removeAllViews();
            // Receives the full returned list, not only the new reply.
            owner.addTopicReplies(entity.list);
            owner.topicListLayout.invalidate();
        } else if (entity != null) {
            ToastUtil.showToast(this.owner.activity, entity.msg);
        }
    }

    @Override
    public void onCancel() {
    }
}
