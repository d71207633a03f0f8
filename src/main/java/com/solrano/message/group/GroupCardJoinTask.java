/*
 * Sends a request to join the activity's group and keeps the join button disabled while the
 * request runs. On a result of 1 it shows the server message, marks the activity as a normal
 * member, puts the member adapter into add mode, and reloads the group info. Otherwise it shows
 * the server message, or a fallback string, and re-enables the button.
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

public class GroupCardJoinTask extends AsyncTask<String, Integer, BaseJsonBean> {

    final GroupCardNormalAct activity;

    public GroupCardJoinTask(GroupCardNormalAct activity){
        this.activity = activity;
    }

    @Override
    protected BaseJsonBean doInBackground(String... paramses) {
        // The join request always goes out with an empty caption.
        String joinCaption = "";
        return GroupApi.joinGroup(activity.groupId, joinCaption);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.joinGroupButton.setEnabled(false);
        MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A cancelled join leaves the button disabled and only closes the loading dialog.
        activity.joinGroupButton.setEnabled(false);

        LoadingDialog.dismissLoading();
    }

    @Override
    protected void onPostExecute(BaseJsonBean jsonBean) {
        super.onPostExecute(jsonBean);
        LoadingDialog.dismissLoading();
        if(jsonBean!=null && jsonBean.result==1){
            String msg = jsonBean.msg;
            FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000, DrawableResources.messager_ico120_tip, msg);
            //更新群状态为成员
            activity.actionType = activity.ACTION_NORMAL;
            activity.memberAdapter.setAddMode(true);

            activity.loadGroupInfo();
        } else{
            // The fallback failure text is used when the response is null or its msg is null or
            // empty.
            String msg = "";
            if(null != jsonBean && null != jsonBean.msg && !TextUtils.isEmpty(jsonBean.msg)) {
                msg = jsonBean.msg;
            } else {
                msg = activity.getString(StringResources.groups_text_send_request_failure_label);
            }
            FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000, DrawableResources.messager_ico120_tip, msg);

            activity.joinGroupButton.setEnabled(true);
        }

    }
}
