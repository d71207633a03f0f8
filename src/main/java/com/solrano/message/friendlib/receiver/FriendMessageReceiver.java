/*
 * Listens for socket messages and applies friend changes to the local store. Constructing the
 * single instance registers it with MessageDispatcher, so the first getInstance call is what
 * subscribes it. Each incoming JSON message with a "friend" command has its payload decoded. The
 * payload's type decides whether a friend is inserted or deleted through FriendDao, and listeners
 * are then notified with broadcast code 7. Send callbacks are ignored.
 */
package com.solrano.message.friendlib.receiver;

import android.content.Context;
import android.util.Log;

import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.MessageDispatcher;
import com.solrano.message.frame.service.MessageListener;
import com.solrano.message.frame.service.bean.SocketMessage;
import com.solrano.message.friendlib.bean.FriendMessageBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;

public class FriendMessageReceiver implements MessageListener {

    private final Context context;
    private static FriendMessageReceiver instance = null;

    private FriendMessageReceiver(Context context) {
        this.context = context;
        // 初始化后，要加入到消息分发器中
        MessageDispatcher.getInstance().addListener(this);
    }

    /**
     * This method is not synchronized. The first context passed is kept for every later database
     * write.
     */
    public static FriendMessageReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new FriendMessageReceiver(context);
        }
        return instance;
    }

    @Override
    public void onMessageReceive(String message) {
        Log.d("xxx", "接收到的消息:" + message);
        SocketMessage res = JsonUtils.fromJson(message, SocketMessage.class);
        // The command match ignores case, so "FRIEND" and "Friend" both match.
        if (res != null && "friend".equalsIgnoreCase(res.cmd.toLowerCase())) {
            FriendMessageBean msgRes = JsonUtils.fromJson(res.jsonmessage,
                    FriendMessageBean.class);
            if (msgRes != null) {
                // A userid of zero or below skips the database change, but the broadcast below
                // still runs.
                if (msgRes.userid > 0) {
                    if (msgRes.type == 1
                            && msgRes.info != null) {// 添加好友
                        new FriendDao(context).insertFriend(msgRes.info);
                    } else if (msgRes.type == 0) {// 删除好友
                        new FriendDao(context).deleteFriend(msgRes.userid,
                                msgRes.friuserid);
                    }
                }
                // Runs for every payload that parsed, whether or not anything was written.
                MsgCallbackManager.getInstance().broadcast(7, "");
            }
        }
    }

    @Override
    public void onMessageSendError(String erroMsg) {

    }

    @Override
    public void onMessageSend(String msg) {

    }

}
