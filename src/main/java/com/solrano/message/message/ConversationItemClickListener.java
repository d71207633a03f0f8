package com.solrano.message.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.solrano.common.config.AppConfig;
import com.solrano.message.adapter.MessageConversationListAdapter;
import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.parts.ViewIds;

//条目点击监听
class ConversationItemClickListener implements
        AdapterView.OnItemClickListener {
    final MessageConversationList activity;

    ConversationItemClickListener(MessageConversationList activity) {
        this.activity = activity;
    }

    //如果添加了头部view需要将position-1
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        if (activity.adapter.getMode() == MessageConversationListAdapter.Mode.EditMode) {
            // Positions shift by one when a header view occupies the first list row.
            int newPosition = activity.headerAdded ? (position - 1) : position;
            activity.hideKeyboard();
            MessaageConversationBean bean = (MessaageConversationBean) activity.adapter
                    .getItem(newPosition);
            if (bean != null) {
                CheckBox checkBox = (CheckBox) view
                        .findViewById(ViewIds.message_check_view_id);
                boolean checked = checkBox.isChecked();
                if (checked) {
                    checkBox.setChecked(false);
                    bean.isCheck = false;
                } else {
                    checkBox.setChecked(true);
                    bean.isCheck = true;

                }
                activity.updateSelectAllState();
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            int newPosition = activity.headerAdded ? position - 1 : position;
            MessaageConversationBean messageConversationBean = (MessaageConversationBean) activity.adapter
                    .getItem(newPosition);
            if (messageConversationBean != null) {
                // The session with this fixed object user id opens the push topic list instead of
                // a chat. Its unread count is cleared first.
                if (messageConversationBean.mSessionBean != null && messageConversationBean.mSessionBean.objuserid == 1234567890) {
                    SessionTable sessionTable = new SessionTable(activity.context);
                    sessionTable.clearMsgCount(activity.currentUserId, 1234567890,
                            messageConversationBean.mSessionBean.isgroup);
                    Intent mIntent = new Intent(activity, PushtopicListAct.class);
                    activity.startActivity(mIntent);
                    return;
                }
                activity.hideKeyboard();
                Intent intent = new Intent(activity, MessageDetailActivity.class);
                intent.putExtra("new_message", false);
                intent.putExtra("user_id", activity.currentUserId);
                intent.putExtra("userFace", AppConfig.userFace);
                intent.putExtra("SendName", AppConfig.nick);
                intent.putExtra("SendLxt", AppConfig.appType);
                if (messageConversationBean != null) {
                    try {
                        SessionTable sessionTable = new SessionTable(activity.context);

                        // Session lookups assume mSessionBean is non-null. An exception here is
                        // swallowed, and the intent is still filled and started.
                        int result = sessionTable.clearMsgCount(activity.currentUserId,
                                messageConversationBean.mSessionBean.objuserid, messageConversationBean.mSessionBean.isgroup);
                        // The service's unread state is updated only when the local unread count
                        // was actually cleared.
                        if (result > 0) {
                            MsgServiceControl
                                    .getInstance(activity.context.getApplicationContext()).setUnreadState(activity.currentUserId,
                                    messageConversationBean.mSessionBean.objuserid);

                            if (messageConversationBean.mSessionBean != null) {
                                if (messageConversationBean.mSessionBean.msgcount > 0) {
                                    MsgServiceControl.getInstance(activity.getApplicationContext())
                                            .clearSession(11);
                                    MsgServiceControl.getInstance(activity.getApplicationContext())
                                            .setSidState(1);
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                    intent.putExtra("send_id", messageConversationBean.mSessionBean.objuserid);
                    intent.putExtra("receiveFace", messageConversationBean.mSessionBean.userface);
                    // With no nickname, the numeric user id is shown as the name.
                    if (messageConversationBean.mSessionBean.objusernick != null
                            && messageConversationBean.mSessionBean.objusernick.length() != 0)
                        intent.putExtra("receiveName", messageConversationBean.mSessionBean.objusernick);
                    else
                        intent.putExtra("receiveName", "" + messageConversationBean.mSessionBean.objuserid);
                    intent.putExtra("isGroupChat",
                            messageConversationBean.mSessionBean.isgroup);

                }
                activity.startActivity(intent);
            }
        }
    }
}
