/*
 * Receives JSON event strings from the message service, parses them with JsonUtils and hands the
 * results to MessageConversationList. Dialogs are posted through runOnUiThread, which runs them at
 * once on the UI thread and queues them from any other thread. onMessage works directly on the
 * activity's pendingMessages, lastRefreshTime and refreshTimer. onNotice clears the stored session
 * before the offline dialog that leads to logout. Error, delete, typing and read events are
 * ignored.
 */
package com.solrano.message.message;

import com.solrano.message.session.SessionManager;
import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframeservice.control.MessageEventListener;
import com.solrano.message.util.LogUtils;
import com.solrano.message.util.MessageUtils;

public class ConversationMessageListener implements MessageEventListener {

    final MessageConversationList activity;

    public ConversationMessageListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String data) {

    }

    @Override
    public void onStateChanged(int arg1, int arg2, String data) {
        // Both int arguments are ignored, and the raw data string becomes the dialog text.
        activity.runOnUiThread(new ReceiveMessageRunnable(this, data));
    }

    /**
     * A send state of 10 queues the message and starts the refresh timer once per batch, with
     * lastRefreshTime marking the batch start. After 3 minutes (180000 ms) of unreset lastRefreshTime, the timer
     * is cancelled and the message is handed over directly.
     */
    @Override
    public void onMessage(String data) {
        MessageBean bean = JsonUtils.fromJson(data, MessageBean.class);
        // With no open batch, lastRefreshTime is 0 and tm is close to the current epoch time, so
        // the second test keeps that case out. For example, a batch stamped at 1,000,000 and seen
        // at 1,200,000 gives tm 200,000 and takes the stale branch.
        long tm = System.currentTimeMillis() - activity.lastRefreshTime;
        if (tm > 180000 && activity.lastRefreshTime != 0) {
            // lastRefreshTime已超过3分钟仍未置为0
            try {
                if (activity.refreshTimer != null) {
                    activity.refreshTimer.cancel();
                    // With refreshTimer nulled, the schedule call below is skipped for any later
                    // batch.
                    activity.refreshTimer = null;
                }
            } catch (Exception e) {
                LogUtils.log("receive message***********" + e.toString());
            }
            activity.onMessageSendResult(bean);
        } else {
            if (bean != null && bean.sendstate == 10) {
                activity.pendingMessages.add(bean);
                // Only the first queued bean of a batch stamps the time and schedules refreshTask;
                // later beans are just appended.
                if (activity.lastRefreshTime == 0) {
                    activity.lastRefreshTime = System.currentTimeMillis();
                    if (activity.refreshTimer != null) {
                        activity.refreshTimer.schedule(activity.refreshTask, 1000,
                                3000);
                    }
                }
            }
        }
    }

    @Override
    public void onSync(String data) {
        try {
            // TextUtils.isEmpty is true for null as well as for empty strings, and parse errors
            // are caught and printed, so bad sync data shows nothing.
            if (!TextUtils.isEmpty(data)) {
                MessageRelate relate = JsonUtils
                        .fromJson(data, MessageRelate.class);
                if (relate != null) {
                    activity.runOnUiThread(new RelateRunnable(this, relate));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAlert(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                MessageTips tips = JsonUtils
                        .fromJson(data, MessageTips.class);
                if (tips != null) {
                    activity.runOnUiThread(new TipsRunnable(this, tips));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelete(String data) {

    }

    @Override
    public void onTyping(String data) {
    }

    @Override
    public void onRead(String data) {
    }

    @Override
    public void onNotice(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                MessageOffline messageOffline = JsonUtils
                        .fromJson(data, MessageOffline.class);
                if (messageOffline != null) {
                    // The session is cleared here, before the dialog is posted, so it is cleared
                    // even when OfflineMessageTask skips the dialog for a finishing activity.
                    SessionManager.getInstance(activity.getApplicationContext()).clearUserData();
                    activity.runOnUiThread(new OfflineMessageTask(this, messageOffline));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
