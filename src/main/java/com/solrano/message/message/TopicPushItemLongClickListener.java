/*
 * Long pressing a pushed-topic row opens a delete confirmation dialog. Its confirm button runs a
 * PushDeleteConfirmListener bound to that row's sid, id and position.
 */
package com.solrano.message.message;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class TopicPushItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PushtopicListAct activity;

    TopicPushItemLongClickListener(PushtopicListAct act) {
        this.activity = act;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
        try {
            TopicPushBean info = (TopicPushBean) activity.topics.get(position);
            if (info != null) {
                // The position is captured now, so the list must not shift before the user
                // confirms.
                PushDeleteConfirmListener deleteConfirmListener = new PushDeleteConfirmListener(activity, info.sid, info.id, position);
                MessageUtils.showMessageDialog(activity.context, deleteConfirmListener, null, activity.context.getString(StringResources.message_delete_yes_label), activity.context
                        .getString(StringResources.message_delete_no_label), "确定删除该推送记录？", null);
            }

        } catch (Exception e) {
            // Errors are only logged, and the press is still consumed.
            e.printStackTrace();
        }

        // Returning true consumes the long press.
        return true;
    }

}
