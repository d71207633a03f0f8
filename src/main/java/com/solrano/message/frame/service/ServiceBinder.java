/*
 * Implements the remote interface that client apps call, forwarding each call to the message
 * manager, chatroom API, notification helper, databases or the service's own connection state.
 * Read each body rather than the method name: connect stops the service, getCount returns
 * service.userId, getStatus returns service.appSid and getToken returns a fixed string. Calls that
 * take JSON parse it with JsonUtils and fall back to an empty string, 0 or false when the input is
 * empty or yields nothing. pushEvent and unbind change the logged-in user, closing the socket and
 * storing the new login id.
 */
package com.solrano.message.frame.service;

import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.storage.DatabaseHelper;
import com.solrano.message.friendlib.cache.FriendDatabase;
import com.solrano.message.lexunframemessageback.ChatroomApi;
import com.solrano.message.lexunframemessageback.MessageManager;
import com.solrano.message.lexunframemessageback.NotificationHelper;
import com.solrano.message.lexunframemessageback.TaskExecutor;
import com.solrano.message.lexunframemessageback.UploadManager;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.GroupSendListBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.dao.DatabaseManager;
import com.solrano.message.lexunframemessageback.dao.LoginUserDao;
import com.solrano.message.lexunframemessageback.dao.MsgAppSettingDao;
import com.solrano.message.lexunframeservice.control.IMessageCallBack;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgConnectStub;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;

/**
 * Binder entry points for client apps. Most lazily create the shared messageCache or chatroomCache
 * before use.
 */
public class ServiceBinder extends MsgConnectStub {
	final CSolranoCommService service;
    public ServiceBinder(CSolranoCommService service) {
        this.service = service;
    }

    /**
     * 发送消息
     */
    @Override
    public int sendCommand(int senderId, String memberListJson, String content, String userFace, String nick, String objFace) {
        // Returns 0 when memberListJson is empty, does not parse, or has an empty list; otherwise
        // it returns what sendGroupMessage returns.
        int result = 0;
        if (!TextUtils.isEmpty(memberListJson)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            GroupSendListBean bean = JsonUtils.fromJson(memberListJson, GroupSendListBean.class);
            if (bean != null && bean.list != null && bean.list.size() > 0) {
                result = service.messageCache.sendGroupMessage(senderId, bean.list, content, userFace, nick, objFace);
            }
        }
        return result;
    }

    /**
     * 发送回话消息
     */
    @Override
    public long openChannel(int senderId, int receiverId, String objUserNick, String message, String userFace, String title, String objFace, int isGroup) {
        // No input is checked here. The message is always handed to sendChatMessage and its
        // returned id passed back.
        long msgId = 0;
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        msgId = service.messageCache.sendChatMessage(senderId, receiverId, objUserNick, message, userFace, title, objFace, isGroup);
        return msgId;
    }

    @Override
    public String queryRecord(int userId, int roomId, String content, int fileSize, String localPath, int uploadSize, int uploadState,
            int sendState, int totalSec) {
        // Returns the created attachment message as JSON, or an empty string if nothing was
        // created or serialization gave an empty result.
        String json = "";
        if (service.chatroomCache == null) {
            service.chatroomCache = ChatroomApi.getInstance(service.context);
        }
        ChatroomMsgBeanAttach result = service.chatroomCache.createAttachMessage(userId, roomId, content, fileSize, localPath, uploadSize, uploadState, sendState, totalSec);
        if (result != null) {
            json = JsonUtils.toJson(result);
            if (TextUtils.isEmpty(json)) {
                json = "";
            }
        }
        return json;
    }

    @Override
    public String fetchMessages(int senderId, String memberListJson, String content, String userFace, String nick, String objFace,
            int fileSize, String keep1, int keep2, int keep3, long keep4, int msgType) {
        // Parses like sendCommand, but returns the created MessageBean as JSON, or an empty string
        // if any step yields nothing.
        String json = "";
        if (!TextUtils.isEmpty(memberListJson)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            GroupSendListBean result = JsonUtils.fromJson(memberListJson, GroupSendListBean.class);
            if (result != null && result.list != null && result.list.size() > 0) {
                MessageBean msgBean = service.messageCache.sendGroupMessageDetailed(senderId, result.list, content, userFace, nick, objFace,
                        fileSize, keep1, keep2, keep3, keep4, msgType);
                if (msgBean != null) {
                    json = JsonUtils.toJson(msgBean);
                }
            }
        }
        return json;
    }

    @Override
    public String fetchHistory(String content, int objUserId, String objUserNick, int senderId, String userFace, int fileSize, String keep1,
            int keep2, int keep3, long keep4, int msgType, int isGroup) {
        String json = "";
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        MessageBean msgBean = service.messageCache.sendAttachmentMessage(content, objUserId, objUserNick, senderId, userFace, fileSize, keep1, keep2, keep3,
                keep4, msgType, isGroup);
        // toJson gets whatever sendAttachmentMessage returned, and an empty result is turned into
        // "".
        json = JsonUtils.toJson(msgBean);
        if (TextUtils.isEmpty(json)) {
            json = "";
        }
        return json;
    }

    /**
     * 停止服务
     */
    @Override
    public void connect() {
        service.stopSelf();
    }

    /**
     * 关闭对应的数据库
     * 
     * @param databaseId
     */
    @Override
    public void setMode(int databaseId) {
        try {
            // Ids 1, 2 and 3 select which store to close; any other id does nothing. Close
            // failures are only printed.
            switch (databaseId) {
            case 1:
                DatabaseManager.getInstance(service.context).close();
                break;
            case 2:
                DatabaseHelper.getInstance(service.context).closeDatabase();
                break;
            case 3:
                FriendDatabase.getInstance(service.context).close();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLimit(int userId, int senderId) {
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        service.messageCache.sendReadReceipt(userId, senderId);
    }

    @Override
    public void updateEntry(int userId, int roomId, String content) {
        if (service.chatroomCache == null) {
            service.chatroomCache = ChatroomApi.getInstance(service.context);
        }
        service.chatroomCache.sendTextMessage(userId, roomId, content);
    }

    /**
     * 订阅
     * 
     * @param userId
     * @param appId
     * @param account
     * @param token
     * @param extra
     * @param callback
     */
    @Override
    public void subscribe(int userId, int appId, String account, String token, String extra,
            IMessageCallBack callback) {
        if (callback != null) {
            // A null callback skips registration. A nonzero result leads to no action.
            int result = MsgCallbackManager.getInstance().registerCallback(userId, appId, account, token, extra, callback);
            if (result != 0) {
            }
        }

    }

    @Override
    public void removeItem(int type, String packageName) {
        // Only type 12 is handled; it saves the reply count for the package given in packageName.
        if (type == 12) {
            try {
                NotificationHelper.getInstance(service.context).saveReplyCount(packageName, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pushEvent(int appsid, String apppackagename, int userId, String nick, String lxt, String userFace, String extra) {
        try {
            // Bad arguments return before any state is touched, so AppConfig and the stored app
            // and user records stay as they were.
            if (userId <= 0 || TextUtils.isEmpty(lxt)) {
                // 传递参数错误
                return;
            }
            // 赋值到APPCONFIG
            AppConfig.userId = userId;
            // These static fields are overwritten on every valid call, so the values from the most
            // recent caller win.
            AppConfig.nick = nick;
            AppConfig.appType = lxt;
            AppConfig.userFace = userFace;
            AppConfig.extra = extra;
            MsgAppBean bean = new MsgAppBean();
            bean.apppackagename = apppackagename;
            bean.appsid = appsid;
            bean.applxt = lxt;
            bean.appuid = userId;
            // The bean computes appislogin itself, and NoticePollThread's count pass skips apps
            // whose appislogin is 0.
            bean.appislogin = bean.judgeIsLogin();
            bean.isserviceprocess = bean.judgeIsServiceProcess(service.context);
            bean.isuseing = 1;
            bean.lastusingtime = System.currentTimeMillis();
            // 记录app包名和信息
            service.updateAppBean(bean);

            // The user record is saved on every valid call, even when the id has not changed.
            MessageUser user = new MessageUser();
            user.mainuserid = user.userid = userId;
            user.lxt = lxt;
            user.nick = nick;
            user.userface = userFace;
            MsgServiceControl.getInstance(service.context).saveUser(user);
            if (service.appSid != appsid) {
                service.appSid = appsid;
            }
            // Only a change of user drops the connection: the socket is closed, the new id is
            // stored through userInfoStore and wakePlusThread is called. A failure while closing
            // is logged and the remaining steps still run.
            if (userId != service.userId) {
                service.userId = userId;
                service.appSid = appsid;
                try {
                    service.closeSocket();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("CSolranoCommService.getUserid error:" + e.toString());
                }
                service.userInfoStore.setLoginId(service.userId);
                service.wakePlusThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅
     * 
     * @param account
     */
    @Override
    public void setAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            // An empty account is ignored, and the unregister result leads to no action.
            int result = MsgCallbackManager.getInstance(service.context).unregisterCallback(account);
            if (result != 0) {
            }
        }

    }

    @Override
    public void bindSession(String messageJson, String title, int userId) {
        if (!TextUtils.isEmpty(messageJson)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            // If parsing fails, the null result is still passed to resendBean as is.
            MessageBean msgBean = JsonUtils.fromJson(messageJson, MessageBean.class);
            service.messageCache.resendBean(msgBean, title, userId);
        }
    }

    /**
     * 是否允许推送
     * 
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only works once another call has created messageCache; before that the setting is
        // dropped.
        if (service.messageCache != null) {
            service.messageCache.setNotifyEnabled(enabled);
        }
    }

    @Override
    public boolean checkPermission(String messageJson, String title) {
        boolean result = false;
        if (!TextUtils.isEmpty(messageJson)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            MessageBean msgBean = JsonUtils.fromJson(messageJson, MessageBean.class);
            // Returns dispatchMessage's result, or false for empty or unparsable JSON.
            if (msgBean != null) {
                result = service.messageCache.dispatchMessage(msgBean, title);
            }
        }
        return result;
    }

    @Override
    public void disconnect() {
        // Pauses the upload manager; the socket and threads are not touched.
        UploadManager.getInstance(service.getApplicationContext()).setPaused(true);
    }

    @Override
    public void resize(int type, int appId) {
        try {
            NotificationHelper.getInstance(service.context).cancelNotification(type, appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean unregister(String messageJson) {
        // Returns whether the parsed chatroom attachment was sent; selectTarget does the same send
        // without returning the result.
        boolean result = false;
        if (!TextUtils.isEmpty(messageJson)) {
            if (service.chatroomCache == null) {
                service.chatroomCache = ChatroomApi.getInstance(service.context);
            }
            ChatroomMsgBeanAttach msgBean = JsonUtils.fromJson(messageJson, ChatroomMsgBeanAttach.class);
            if (msgBean != null) {
                result = service.chatroomCache.sendAttachMessage(msgBean);
            }
        }
        return result;
    }

    @Override
    public void reset() {
        // Pauses the task executor, in the same way disconnect pauses uploads.
        TaskExecutor.getInstance(service.getApplicationContext()).setPaused(true);
    }

    @Override
    public void selectTarget(String messageJson) {
        if (!TextUtils.isEmpty(messageJson)) {
            if (service.chatroomCache == null) {
                service.chatroomCache = ChatroomApi.getInstance(service.context);
            }
            ChatroomMsgBeanAttach msgBean = JsonUtils.fromJson(messageJson, ChatroomMsgBeanAttach.class);
            if (msgBean != null) {
                service.chatroomCache.sendAttachMessage(msgBean);
            }
        }
    }

    @Override
    public int getCount() {
        // Returns service.userId, which unbind sets to -1.
        return service.userId;
    }

    /**
     * 设置登录状态
     */
    @Override
    public void unbind(String packageName) {
        // With a non-empty package name it resets that app's login flag, clears the login user
        // table, sets userId to -1 and appSid to 0, closes the socket and stores -1 as the login
        // id. An empty name does nothing.
        try {
            if (!TextUtils.isEmpty(packageName)) {
                new MsgAppSettingDao(service.context).resetLogin(packageName);
                new LoginUserDao(service.context).clearTable(service.context);
                service.userId = -1;
                service.appSid = 0;
                try {
                    service.closeSocket();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("CSolranoCommService.getUserid error:" + e.toString());
                }
                service.userInfoStore.setLoginId(service.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getToken() {
        // Always returns the fixed string SUCCESS, whatever the service state.
        return "SUCCESS";
    }

    @Override
    public int getStatus() {
        // Returns service.appSid, which is 0 after unbind.
        return service.appSid;
    }

}
