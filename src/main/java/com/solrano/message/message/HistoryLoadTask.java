/*
 * Loads older messages for the current conversation on a background thread and puts them at the
 * top of the activity's message list. loadMessages asks the DAO for up to 10 messages, anchored at
 * the rid of the first message already in the list. displayMessages then runs on the UI thread and
 * drops messages the activity already contains. It saves each remaining message and passes it to
 * sendOrSaveMessage, prepends the batch, and restores the scroll position.
 */
package com.solrano.message.message;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;

import java.util.Iterator;
import java.util.List;

/**
 * 加载历史消息
 *
 */
class HistoryLoadTask extends AsyncTask<Void, Integer, List<MessageBean>> {
    final MessageDetailActivity activity;
    HistoryLoadTask(final MessageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from onPostExecute on the UI thread. A null or empty result only scrolls list
     * position 1 to just below the pull-down view's top.
     */
    protected void displayMessages(List<MessageBean> result) {
        // 滚动到刷新之前的位置
        if (result != null && result.size() > 0) {
            try {
                // 处理未发送的消息
                Iterator<MessageBean> beanIt = result.iterator();
                MessageBean tempBean = null;
                // Removing through the iterator keeps duplicates out of the later addAll. If an
                // exception stops the loop, the items not yet checked stay in result and are still
                // prepended.
                while (beanIt != null && beanIt.hasNext()) {
                    tempBean = beanIt.next();
                    // 去掉重复的消息
                    if (activity.containsMessage(tempBean)) {
                        beanIt.remove(); // 去掉重复的消息
                        continue;
                    }
                    activity.saveMessage(tempBean);
                    // 发送待发消息
                    activity.sendOrSaveMessage(tempBean, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Counted after duplicates are removed. Example: 10 loaded with 3 duplicates gives 7,
            // so position 8 is selected, offset by the header height plus the pull-down view's top
            // height.
            int prevCount = result.size();
            activity.messageList.addAll(0, result);
            activity.messageAdapter.notifyDataSetChanged();
            activity.listView.setSelectionFromTop(prevCount + 1,
                    activity.headerView.getHeight()
                            + activity.pullDownView.getTopViewHeight());
        } else {
            activity.listView.setSelectionFromTop(1,
                    activity.pullDownView.getTopViewHeight());
        }

        super.onPostExecute(result);
    }

    /**
     * Returns null when the list is empty or the query throws, and displayMessages handles null
     * like an empty batch.
     */
    protected List<MessageBean> loadMessages(Void... params) {
        try {
            if (activity.messageList != null && activity.messageList.size() > 0) {
                // The rid of the topmost loaded message is the query anchor, with a page size of
                // 10.
                int rid = activity.messageList.get(0).rid.intValue();
                // 这里加载历史消息没去重
                return new MessageDao(activity.context).getMessageList(
                        activity.userId, activity.receiverId, rid,
                        10,
                        activity.groupChat);

            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected List<MessageBean> doInBackground(Void... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<MessageBean> result) {
        displayMessages(result);
    }
}
