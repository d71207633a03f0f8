package com.solrano.phoneacespecial.widget2;

import android.widget.LinearLayout;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.Callback;
import com.solrano.phoneacespecial.util.ToastUtil;
import com.solrano.parts.LayoutRes;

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
            // appended. If topiclist was null at bind time, the floors' layout is made here.
            if (owner.topicListLayout == null) {
                owner.topicListLayout = (LinearLayout) owner.inflater.inflate(LayoutRes.special_forum_item_part_common_main, null);
                ((LinearLayout) owner.rootView).addView(owner.topicListLayout);
            }
            owner.topicListLayout.removeAllViews();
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
