/*
 * Clears the local chat history of the activity's group on a worker thread. It queries the stored
 * messages, deletes files that some of them reference, removes the message rows and the session
 * entry, and broadcasts the clear. It always finishes by sending code 1, the value
 * GroupCardNormalHandler handles as clear-complete.
 */
package com.solrano.message.group;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.util.FileUtils;

import java.util.List;

class GroupCardClearChatRunnable implements Runnable {
    final GroupCardClearChatClickListener clickListener;

    GroupCardClearChatRunnable(GroupCardClearChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        //清除本地记录
        MessageDao messageDao = new MessageDao(clickListener.activity.context);

        //查找消息用于删除本地文件
        List<MessageBean> deleteMsgList = messageDao.queryMessageList(AppConfig.userId, clickListener.activity.groupId, 1);
        if (deleteMsgList != null && deleteMsgList.size() > 0) {
            // A message's keep1 path is deleted only when its msgtype exceeds 1, and a msgtype of
            // 10 qualifies only when sendstate is also 10. For example, msgtype 10 with sendstate
            // 3 keeps its files.
            for (MessageBean msgb : deleteMsgList) {
                //删除图片、音频、等文件
                if (msgb.msgtype > 1
                        && (msgb.sendstate == 10 || msgb.msgtype != 10)) {
                    FileUtils.deleteRecursive(msgb.keep1);
                }
            }

            // Files are deleted before the rows, because the loop above reads keep1 from those
            // rows. A null or empty query result skips the deletion, the session removal and the
            // broadcast.
            new MessageDao(clickListener.activity.context).deleteMessages(AppConfig.userId, clickListener.activity.groupId, 1);
            //清除最新聊天记录
            new SessionTable(clickListener.activity.context).deleteSession(AppConfig.userId, clickListener.activity.groupId, 1);

            clickListener.activity.sendClearBroadcast();
        }
        //清除结束后设置提示文本, 并且启用清除聊天记录操作按钮
        clickListener.activity.sendMessage(1, null);
    }
}
