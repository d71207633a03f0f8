/*
 * Sends one group request chosen by the activity's mode and reports the result. Modes 1 to 4 call
 * GroupApi's join, notice, invite or name method. params[0] carries the text in every case, so the
 * task must be executed with at least one string. The sign button is disabled before the request
 * and re-enabled on failure, on cancel, or when the success dialog is dismissed.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class SendRequestTask extends AsyncTask {
    final ModifyGroupMessageAct activity;

    public SendRequestTask(ModifyGroupMessageAct act) {
        super();
        activity = act;
    }

    protected BaseJsonBean sendRequest(String... params) {
        BaseJsonBean bean = null;
        StringBuilder builder = new StringBuilder();
        // Any mode other than 1 to 4 sends nothing and returns null, which the UI step reports as
        // a failure.
        switch (activity.mode) {
            case 1:
                bean = GroupApi.joinGroup(activity.groupId, params[0]);
                break;
            case 2:
                bean = GroupApi.setGroupNotice(activity.groupId, params[0],
                        activity.context);
                break;
            case 3:
                // Prefixes the invite text with the group name, the group id and a fixed label.
                // For example, name "Fans" and id 42 give "Fans(群ID:42)发来邀请消息：" followed by
                // params[0]. With no group or an empty name, only params[0] is sent.
                if (activity.group != null
                        && !TextUtils.isEmpty(activity.group.groupname)) {
                    builder.append(activity.group.groupname);
                    builder.append("(");
                    builder.append("群ID:");
                    builder.append(activity.group.groupid);
                    builder.append(")");
                    builder.append("发来邀请消息：");
                }
                bean = GroupApi.inviteUsers(activity.groupId,
                        activity.userId + "", builder.toString() + params[0]);
                break;
            case 4:
                bean = GroupApi.setGroupName(activity.groupId, params[0],
                        activity.context);
                break;

        }
        return bean;
    }

    protected void showSendResult(BaseJsonBean result) {
        super.onPostExecute(result);
        LoadingDialog.dismissLoading();
        if (result != null && result.result == 1) {
            String msg = result.msg;
            AutoDismissDialog dialog = new AutoDismissDialog(activity.context,
                    0.5f, 0, DrawableResources.messager_ico120_tip, msg);
            dialog.setDelay(2000);
            dialog.setDismissCallback(new SendRequestDismissListener(this));
            // If the activity is already finishing, the dialog is not shown, so its dismiss
            // callback never runs.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } else {
            String msg = "";
            // Uses the fixed failure string when there is no response or its message is empty.
            if (result == null
                    || (result != null && TextUtils.isEmpty(result.msg))) {
                msg = activity
                        .getString(StringResources.groups_text_send_request_failure_label);
            } else {
                msg = result.msg;
            }
            FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
                    DrawableResources.messager_ico120_tip, msg);
            activity.signButton.setEnabled(true);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendRequest((String[])params);
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
        // onPostExecute does not run after a cancel, so the button and loading dialog are restored
        // here instead.
        activity.signButton.setEnabled(true);
        LoadingDialog.dismissLoading();
    }

    @Override
    protected void onPostExecute(Object result) {
        showSendResult((BaseJsonBean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.signButton.setEnabled(false);
        MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);

    }
}
