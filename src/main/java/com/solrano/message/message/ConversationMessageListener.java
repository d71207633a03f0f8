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

/**
 * Receives service events on a non-UI thread. Anything that touches views is posted through
 * runOnUiThread.
 */
public class ConversationMessageListener implements MessageEventListener {

    final MessageConversationList activity;

    public ConversationMessageListener(MessageConversationList activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String paramString) {

    }

    @Override
    public void onStateChanged(int paramInt1, int paramInt2, String paramString) {
        activity.runOnUiThread(new ReceiveMessageRunnable(this, paramString));
    }

    /**
     * A send state of 10 queues the message and starts the refresh timer once per batch, with
     * lastRefreshTime marking the batch start. After 3 minutes (180000 ms) of unreset lastRefreshTime, the timer
     * is cancelled and the message is handed over directly.
     */
    @Override
    public void onMessage(String paramString) {
        MessageBean bean = JsonUtils.fromJson(paramString, MessageBean.class);
        long tm = System.currentTimeMillis() - activity.lastRefreshTime;
        if (tm > 180000 && activity.lastRefreshTime != 0) {
            // lastRefreshTime已超过3分钟仍未置为0
            try {
                if (activity.refreshTimer != null) {
                    activity.refreshTimer.cancel();
                    activity.refreshTimer = null;
                }
            } catch (Exception e) {
                LogUtils.log("receive message***********" + e.toString());
            }
            // The bean may be null here if the JSON failed to parse.
            activity.onMessageSendResult(bean);
        } else {
            if (bean != null && bean.sendstate == 10) {
                activity.pendingMessages.add(bean);
                if (activity.lastRefreshTime == 0) {
                    activity.lastRefreshTime = System.currentTimeMillis();
                    if (activity.refreshTimer != null) {
                        // The timer fires after 1 s and then every 3 s.
                        activity.refreshTimer.schedule(activity.refreshTask, 1000,
                                3000);
                    }
                }
            }
        }
    }

    @Override
    public void onSync(String paramString) {
        try {
            if (!TextUtils.isEmpty(paramString)) {
                MessageRelate messageOffline = JsonUtils
                        .fromJson(paramString, MessageRelate.class);
                if (messageOffline != null) {
                    activity.runOnUiThread(new RelateRunnable(this, messageOffline));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAlert(String paramString) {
        try {
            if (!TextUtils.isEmpty(paramString)) {
                MessageTips messageOffline = JsonUtils
                        .fromJson(paramString, MessageTips.class);
                if (messageOffline != null) {
                    activity.runOnUiThread(new TipsRunnable(this, messageOffline));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelete(String paramString) {

    }

    @Override
    public void onTyping(String paramString) {
    }

    @Override
    public void onRead(String paramString) {
    }

    /**
     * An offline notice shows a dialog that logs the user out when dismissed.
     */
    @Override
    public void onNotice(String paramString) {
        try {
            if (!TextUtils.isEmpty(paramString)) {
                MessageOffline messageOffline = JsonUtils
                        .fromJson(paramString, MessageOffline.class);
                if (messageOffline != null) {
                    SessionManager.getInstance(activity.getApplicationContext()).clearUserData();
                    activity.runOnUiThread(new OfflineMessageTask(this, messageOffline));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
