/*
 * Asks the server, on a worker thread, to remove the user from the activity's group. On result 1
 * it broadcasts the clear and sends code 3 with the server message. Otherwise it sends code 4 with
 * the server message, or the stored failure text when there was no response. Codes 3 and 4 are the
 * quit cases that GroupCardNormalHandler switches on.
 */
package com.solrano.message.group;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.parts.StringResources;

class GroupCardQuitRunnable implements Runnable {
    final GroupCardQuitClickListener clickListener;

    GroupCardQuitRunnable(GroupCardQuitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        BaseJsonBean jsonBean = null;
        jsonBean = GroupApi.exitGroup(clickListener.activity.groupId, clickListener.activity.context);

        if (jsonBean != null && jsonBean.result == 1) {
            //清除本地记录
            clickListener.activity.sendClearBroadcast();

            clickListener.activity.sendMessage(3, jsonBean.msg);
        } else {
            String failMsg = jsonBean != null ? jsonBean.msg
                    : clickListener.activity.context.getString(StringResources.groups_text_quit_group_failure_label);
            clickListener.activity.sendMessage(4, failMsg);
        }
    }
}
