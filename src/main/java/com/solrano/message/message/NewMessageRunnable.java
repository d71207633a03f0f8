/*
 * Applies one incoming message on the UI thread. First it clears the conversation's unread count
 * in the session table, and for one-to-one chats it also tells the message service the
 * conversation is read. It shows a failure dialog for a received media message carrying "-1" in
 * keep3. A message already in the list only refreshes that entry by rid. A new message for this
 * conversation is appended, and the list scrolls to the latest except when it is a received group
 * message arriving while the user is scrolled up.
 */
package com.solrano.message.message;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class NewMessageRunnable implements Runnable {
    final MessageReceiver receiver;
    
    private final MessageBean bean;
    NewMessageRunnable(MessageReceiver receiver, MessageBean bean) {
        this.receiver = receiver;
        this.bean = bean;
    }

    @Override
    public void run() {
        // 处理来的是新消息
        receiver.activity.listView.getFirstVisiblePosition();
        // Read before the message is appended, so it reflects what the user was viewing.
        int lastVisiblePos = receiver.activity.listView.getLastVisiblePosition();

        SessionTable sessionTable = new SessionTable(receiver.activity.context);
        // The service is notified only when clearMsgCount returns above 0, and group chats skip
        // that call.
        int updateTag = sessionTable.clearMsgCount(receiver.activity.userId,
                receiver.activity.receiverId, receiver.activity.groupChat);
        // 清空未读
        if (updateTag > 0) {
            if (receiver.activity.groupChat != 1) {
                try {
                    MsgServiceControl.getInstance(receiver.activity.context.getApplicationContext())
                            .setUnreadState(receiver.activity.userId,
                            receiver.activity.receiverId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 多媒体消息如果包含错误码则提示收到文件失败
        if (bean.sendstate == 10 && bean.msgtype > 1
                && "-1".equals(bean.keep3)) {
            try {
                AutoDismissDialog dialog = new AutoDismissDialog(
                        receiver.activity.context,
                        0.5F,
                        0.0F,
                        DrawableResources.messager_ico120_sad,
                        receiver.activity.context
                                .getString(StringResources.message_receive_file_error_label));
                // The dialog dismisses itself after 2000 ms. A failure to build or show it is only
                // printed.
                dialog.setDelay(2000L);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 如果是重复的消息，则刷新当前消息内容
        if (receiver.activity.containsMessage(bean)) {
            // Duplicates are refreshed by rid and never reach the conversation check or the append
            // below.
            receiver.activity.refreshMessageById(bean.rid.intValue());
        } else {
            // 消息到达时，判断是否是当前会话的消息，不是则退出
            if (receiver.activity.userId != bean.userid
                    || receiver.activity.receiverId != bean.objuserid) {
                return;
            }

            if (receiver.activity.messageList != null) {
                // 判断当前列表是否是最新的位置
                boolean edgeCondition = lastVisiblePos >= receiver.activity.messageList.size();
                // 将新消息插入队尾
                receiver.activity.messageList.add(bean);
                // 更新消息列表
                receiver.activity.messageAdapter.notifyDataSetChanged();
                // 群聊中收到消息且列表不在底部时不置底
                if (receiver.activity.groupChat != 1
                        || bean.sendstate != 10
                        || edgeCondition) {
                    // Reached for any one-to-one chat, any message whose sendstate is not 10, or
                    // when the list was already at its end.
                    receiver.activity.scrollToLatest();
                }
            }
        }
    }
}
