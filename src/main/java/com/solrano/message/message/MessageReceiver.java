/*
 * Receives events from the message service as strings and parses the JSON payloads into beans. The
 * shown handlers change nothing on the activity directly: each posts a Runnable through
 * runOnUiThread. State changes go to ToastRunnable. New messages go to NewMessageRunnable after a
 * conversation filter, and notices, alerts and syncs go to the offline, tips and relate runnables.
 * Error, typing, read and delete events are ignored.
 */
package com.solrano.message.message;

import android.text.TextUtils;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframeservice.control.MessageEventListener;
import com.solrano.message.util.LogUtils;

public class MessageReceiver implements MessageEventListener {
    final MessageDetailActivity activity;
    public MessageReceiver(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int msgCode, int operateType, String stateMsg) {
        // msgCode fills ToastRunnable's receiverId slot and operateType fills its userId slot.
        // ToastFinishCallback later compares them with the activity's receiverId and userId.
        activity.runOnUiThread(new ToastRunnable(this, stateMsg, msgCode,
                operateType));
    }

    @Override
    public void onMessage(String arg1) {

        MessageBean mesageBean = JsonUtils.fromJson(arg1, MessageBean.class);
        if (mesageBean != null) {
            try {
                // 只处理当前会话的消息
                if ((activity.groupChat != 1 && mesageBean.groupid > 0)
                        || activity.userId != mesageBean.userid) {
                    return;
                }
                // The message must also target the activity's receiverId through its objuserid.
                if (activity.receiverId != mesageBean.objuserid) {
                    return;
                }
            } catch (Exception ex) {
                // If a check throws, the message is still posted below. NewMessageRunnable
                // compares user and receiver again before appending.
                LogUtils.log("receive message***********" + ex.toString());
            }
            new MessageDao(activity.context);
            activity.runOnUiThread(new NewMessageRunnable(this, mesageBean));
        }
    }

    @Override
    public void onNotice(String arg1) {
        try {
            // An empty payload or a parse giving null ends here with nothing posted. Other
            // exceptions are only printed.
            if (!TextUtils.isEmpty(arg1)) {
                final MessageOffline mesageOffline = JsonUtils
                        .fromJson(arg1, MessageOffline.class);
                if (mesageOffline == null) {
                    return;
                }

                activity.runOnUiThread(new OfflineMessageRunnable(this, mesageOffline));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAlert(String arg1) {
        try {
            if (!TextUtils.isEmpty(arg1)) {
                final MessageTips messageTips = JsonUtils.fromJson(arg1,
                        MessageTips.class);

                if (messageTips == null) {
                    return;
                }

                activity.runOnUiThread(new DetailTipsRunnable(this, messageTips));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSync(String arg1) {
        try {
            if (!TextUtils.isEmpty(arg1)) {
                final MessageRelate messageRelate = JsonUtils.fromJson(arg1,
                        MessageRelate.class);

                if (messageRelate == null) {
                    return;
                }

                activity.runOnUiThread(new DetailRelateRunnable(this, messageRelate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String arg1) {
    }

    @Override
    public void onTyping(String arg1) {
    }

    @Override
    public void onRead(String arg1) {
    }

    @Override
    public void onDelete(String arg1) {
    }
}
