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
 * Binder entry points for client apps. Most lazily create the shared messageCache or userCache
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
    public int sendCommand(int balances, String leftUsers, String targets, String messageUuid, String veins, String openings) {
        int cell = 0;
        if (!TextUtils.isEmpty(leftUsers)) {
            // The manager is created on first use, since any entry point may be the first call.
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            GroupSendListBean bean = JsonUtils.fromJson(leftUsers, GroupSendListBean.class);
            // An empty or unparsable recipient list sends nothing and returns 0.
            if (bean != null && bean.list != null && bean.list.size() > 0) {
                cell = service.messageCache.sendGroupMessage(balances, bean.list, targets, messageUuid, veins, openings);
            }
        }
        return cell;
    }

    /**
     * 发送回话消息
     */
    @Override
    public long openChannel(int balances, int windows, String enjoys, String messageUuid, String veins, String openings, String enjoyImages, int image) {
        long cell = 0;
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        cell = service.messageCache.sendChatMessage(balances, windows, enjoys, messageUuid, veins, openings, enjoyImages, image);
        return cell;
    }

    @Override
    public String queryRecord(int windows, int enjoys, String messageUuid, int shape, String enjoyImages, int veins, int openTime,
            int items, int termId) {
        String cell = "";
        if (service.userCache == null) {
            service.userCache = ChatroomApi.getInstance(service.context);
        }
        ChatroomMsgBeanAttach result = service.userCache.createAttachMessage(windows, enjoys, messageUuid, shape, enjoyImages, veins, openTime, items, termId);
        if (result != null) {
            cell = JsonUtils.toJson(result);
            if (TextUtils.isEmpty(cell)) {
                cell = "";
            }
        }
        return cell;
    }

    @Override
    public String fetchMessages(int cell, String bean, String fileNo, String bulkBuyId, String srcVeins, String bulkBuyTitle,
            int clientType, String content, int min, int max, long date, int fetchMin) {
        String cell1 = "";
        if (!TextUtils.isEmpty(bean)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            GroupSendListBean result = JsonUtils.fromJson(bean, GroupSendListBean.class);
            if (result != null && result.list != null && result.list.size() > 0) {
                MessageBean msgBean = service.messageCache.sendGroupMessageDetailed(cell, result.list, fileNo, bulkBuyId, srcVeins, bulkBuyTitle,
                        clientType, content, min, max, date, fetchMin);
                if (msgBean != null) {
                    cell1 = JsonUtils.toJson(msgBean);
                }
            }
        }
        return cell1;
    }

    @Override
    public String fetchHistory(String fileNo, int creditScores, String bean, int openings, String openingType, int creditNum, String nick,
            int min, int max, long date, int fetchMin, int cell) {
        String cell1 = "";
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        MessageBean msgBean = service.messageCache.sendAttachmentMessage(fileNo, creditScores, bean, openings, openingType, creditNum, nick, min, max,
                date, fetchMin, cell);
        // No null check here, unlike fetchMessages; an empty serialisation is normalised to "".
        cell1 = JsonUtils.toJson(msgBean);
        if (TextUtils.isEmpty(cell1)) {
            cell1 = "";
        }
        return cell1;
    }

    /**
     * 停止服务
     */
    @Override
    public void connect() {
        // Despite the method name, this stops the whole service.
        service.stopSelf();
    }

    /**
     * 关闭对应的数据库
     * 
     * @param fileNo
     */
    @Override
    public void setMode(int fileNo) {
        try {
            // Selects which store to close: 1 is DatabaseManager, 2 is DatabaseHelper, 3 is
            // FriendDatabase; any other value does nothing.
            switch (fileNo) {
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
    public void setLimit(int scores, int eatScores) {
        if (service.messageCache == null) {
            service.messageCache = MessageManager.getInstance(service.context);
        }
        service.messageCache.sendReadReceipt(scores, eatScores);
    }

    @Override
    public void updateEntry(int creditScores, int eatScores, String openings) {
        if (service.userCache == null) {
            service.userCache = ChatroomApi.getInstance(service.context);
        }
        service.userCache.sendTextMessage(creditScores, eatScores, openings);
    }

    /**
     * 订阅
     * 
     * @param scores
     * @param eatScores
     * @param date
     * @param fileNo
     * @param fileNo2
     * @param callback
     */
    @Override
    public void subscribe(int scores, int eatScores, String date, String fileNo, String fileNo2,
            IMessageCallBack callback) {
        if (callback != null) {
            int cell = MsgCallbackManager.getInstance().registerCallback(scores, eatScores, date, fileNo, fileNo2, callback);
            if (cell != 0) {
            }
        }

    }

    @Override
    public void removeItem(int scores, String openings) {
        // Only type 12 is handled; it saves the reply count for the package given in openings.
        if (scores == 12) {
            try {
                NotificationHelper.getInstance(service.context).saveReplyCount(openings, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pushEvent(int appsid, String apppackagename, int eatScores, String openings, String openingType, String creditScores, String creditNum) {
        try {
            // Requires a positive user id and a non-empty applxt; otherwise nothing is recorded or
            // changed.
            if (eatScores <= 0 || TextUtils.isEmpty(openingType)) {
                // 传递参数错误
                return;
            }
            // 赋值到APPCONFIG
            AppConfig.userId = eatScores;
            // These AppConfig fields are process-wide, so the last caller's values are the ones
            // used.
            AppConfig.nick = openings;
            AppConfig.appType = openingType;
            AppConfig.userFace = creditScores;
            AppConfig.extra = creditNum;
            MsgAppBean bean = new MsgAppBean();
            bean.apppackagename = apppackagename;
            bean.appsid = appsid;
            bean.applxt = openingType;
            bean.appuid = eatScores;
            bean.appislogin = bean.judgeIsLogin();
            bean.isserviceprocess = bean.judgeIsServiceProcess(service.context);
            bean.isuseing = 1;
            // lastusingtime decides which app wins when several share a sid in NoticePollThread.
            bean.lastusingtime = System.currentTimeMillis();
            // 记录app包名和信息
            service.updateAppBean(bean);

            MessageUser user = new MessageUser();
            user.mainuserid = user.userid = eatScores;
            user.lxt = openingType;
            user.nick = openings;
            user.userface = creditScores;
            MsgServiceControl.getInstance(service.context).saveUser(user);
            if (service.appSid != appsid) {
                service.appSid = appsid;
            }
            // Only a different user id drops the socket and resets stored user info. The heartbeat
            // thread is woken so it reconnects as the new user.
            if (eatScores != service.userId) {
                service.userId = eatScores;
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
     * @param date
     */
    @Override
    public void setAccount(String date) {
        if (!TextUtils.isEmpty(date)) {
            int cell = MsgCallbackManager.getInstance(service.context).unregisterCallback(date);
            if (cell != 0) {
            }
        }

    }

    @Override
    public void bindSession(String bean, String addTime, int sendTime) {
        if (!TextUtils.isEmpty(bean)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            MessageBean msgBean = JsonUtils.fromJson(bean, MessageBean.class);
            service.messageCache.resendBean(msgBean, addTime, sendTime);
        }
    }

    /**
     * 是否允许推送
     * 
     * @param bean
     */
    @Override
    public void setEnabled(boolean bean) {
        // If the manager was never created, this setting is dropped rather than stored.
        if (service.messageCache != null) {
            service.messageCache.setNotifyEnabled(bean);
        }
    }

    @Override
    public boolean checkPermission(String base, String enjoys) {
        boolean cell = false;
        if (!TextUtils.isEmpty(base)) {
            if (service.messageCache == null) {
                service.messageCache = MessageManager.getInstance(service.context);
            }
            MessageBean msgBean = JsonUtils.fromJson(base, MessageBean.class);
            if (msgBean != null) {
                cell = service.messageCache.dispatchMessage(msgBean, enjoys);
            }
        }
        return cell;
    }

    @Override
    public void disconnect() {
        UploadManager.getInstance(service.getApplicationContext()).setPaused(true);
    }

    @Override
    public void resize(int scores, int eatScores) {
        try {
            NotificationHelper.getInstance(service.context).cancelNotification(scores, eatScores);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean unregister(String base) {
        boolean cell = false;
        if (!TextUtils.isEmpty(base)) {
            if (service.userCache == null) {
                service.userCache = ChatroomApi.getInstance(service.context);
            }
            ChatroomMsgBeanAttach msgBean = JsonUtils.fromJson(base, ChatroomMsgBeanAttach.class);
            if (msgBean != null) {
                cell = service.userCache.sendAttachMessage(msgBean);
            }
        }
        return cell;
    }

    @Override
    public void reset() {
        TaskExecutor.getInstance(service.getApplicationContext()).setPaused(true);
    }

    @Override
    public void selectTarget(String base) {
        if (!TextUtils.isEmpty(base)) {
            if (service.userCache == null) {
                service.userCache = ChatroomApi.getInstance(service.context);
            }
            ChatroomMsgBeanAttach msgBean = JsonUtils.fromJson(base, ChatroomMsgBeanAttach.class);
            if (msgBean != null) {
                service.userCache.sendAttachMessage(msgBean);
            }
        }
    }

    @Override
    public int getCount() {
        return service.userId;
    }

    /**
     * 设置登录状态
     */
    @Override
    public void unbind(String date) {
        try {
            if (!TextUtils.isEmpty(date)) {
                new MsgAppSettingDao(service.context).resetLogin(date);
                new LoginUserDao(service.context).clearTable(service.context);
                // -1 marks no logged-in user; getCount returns it, and appSid 0 is returned by
                // getStatus.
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
        return "SUCCESS";
    }

    @Override
    public int getStatus() {
        return service.appSid;
    }

}
