/*
 * Asks the server to clear the group's notices, disabling askMemberButton until the reply arrives.
 * A result of 1 shows the server message with the happy icon. Any other non-null result shows the
 * server message, or a fallback failure text, with the sad icon. A null reply shows nothing. In
 * every case the button is re-enabled and center.onHandled() runs.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class GroupNoticeSubmitTask extends AsyncTask<Integer, Integer, BaseJsonBean> {

    final GroupNoticeCenter center;

    public GroupNoticeSubmitTask(GroupNoticeCenter center){
        this.center = center;
    }

    @Override
    protected BaseJsonBean doInBackground(Integer... paramses) {
        return GroupApi.clearNotices(center.groupId);
    }

    @Override
    protected void onPreExecute() {
        center.askMemberButton.setEnabled(false);

        MessageUtils.showToastRes(center.context, StringResources.message_send_request, true);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(BaseJsonBean jsonBean) {
        super.onPostExecute(jsonBean);

        LoadingDialog.dismissLoading();
        //还原行点击状态
        center.askMemberButton.setEnabled(true);

        if(jsonBean != null){
            if(jsonBean.result == 1){
                FriendUiUtils.showTimedNotice(center.context, 0.7f, 2000,
                        DrawableResources.messager_ico120_happy, jsonBean.msg);
            } else{
                String msg = "";
                if(null != jsonBean && null != jsonBean.msg && !TextUtils.isEmpty(jsonBean.msg)) {
                    msg = jsonBean.msg;
                } else {
                    // The fallback is the same modify-groupchat failure string used by the
                    // receive-setting task.
                    msg = center.context.getString(StringResources.groups_text_modify_groupchat_failure_label);
                }
                FriendUiUtils.showTimedNotice(center.context, 0.7f, 2000, DrawableResources.messager_ico120_sad, msg);
            }
        }
        //刷新提醒计数显示
        center.onHandled();
    }
}
