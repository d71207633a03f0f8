/*
 * Deletes one pushed topic record after the user confirms. It then drops that row from the list
 * screen and reports the outcome in a toast.
 */
package com.solrano.message.message;

import com.solrano.common.util.ToastUtils;
import android.view.View;

import com.solrano.message.lexunframemessageback.dao.TopicPushDao;

class PushDeleteConfirmListener implements View.OnClickListener {

    final PushtopicListAct activity;

    int sid = 0;

    int topicId = 0;

    /**
     * Row index captured when the dialog opened; it must still point at the same entry in topics
     * when the click arrives.
     */
    int position = 0;

    public PushDeleteConfirmListener(PushtopicListAct act, int sid, int topicId, int position) {
        this.activity = act;
        this.sid = sid;
        this.topicId = topicId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            TopicPushDao dao = new TopicPushDao(activity.context);
            boolean deleted = dao.deleteTopicPush(sid, topicId);
            // The row is removed only after the store reports success. A false result or any
            // exception leaves the list untouched and shows the failure toast.
            if (deleted) {
                activity.topics.remove(position);
                activity.adapter.notifyDataSetChanged();
                ToastUtils.showShortToast(activity.context, "删除成功");
            } else {
                ToastUtils.showShortToast(activity.context, "删除失败");
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(activity.context, "删除失败");
            e.printStackTrace();
        }
    }

}
