/*
 * Sends a new receive setting for the activity's group, taken from the first execute argument, and
 * reports the result. On success it shows the server message in a dialog that finishes the
 * activity after two seconds. A result other than 1 shows the server message, or a fallback
 * failure text. In every case it then rereads the user's membership row from the local table and
 * refreshes the radio buttons.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.message.view.DismissCallback;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class GroupMessageSetTask extends AsyncTask<Integer, Integer, BaseJsonBean> {
    final GroupMessageSetAct activity;

    public GroupMessageSetTask(GroupMessageSetAct activity){
        this.activity = activity;
    }

    @Override
    protected BaseJsonBean doInBackground(Integer... paramses) {
        if (paramses != null && paramses.length > 0) {

            // Calling execute with no arguments skips the request and yields null. No notice is
            // shown, but the radios are still refreshed.
            return GroupApi.setReceiveSetting(activity.groupId, paramses[0], activity.context);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);

        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(BaseJsonBean jsonBean) {
        super.onPostExecute(jsonBean);

        LoadingDialog.dismissLoading();
        if(jsonBean != null){
            if(jsonBean.result == 1){
                AutoDismissDialog dlg = new AutoDismissDialog(activity.context,
                        0.5f, 0, DrawableResources.messager_ico120_tip, jsonBean.msg);
                dlg.setDelay(2000);
                dlg.setDismissCallback(new DismissCallback() {
                    @Override
                    public void onDismissed() {
                        activity.finish();
                    }
                });
                // When the activity is already finishing, the dialog, and with it the finish
                // callback, is skipped.
                if (!activity.isFinishing()) {
                    dlg.show();
                }
            } else{
                String msg = "";
                if(null != jsonBean && null != jsonBean.msg && !TextUtils.isEmpty(jsonBean.msg)) {
                    msg = jsonBean.msg;
                } else {
                    msg = activity.context.getString(StringResources.groups_text_modify_groupchat_failure_label);
                }
                FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000, DrawableResources.messager_ico120_sad, msg);
            }
        }
        // The radios are taken from the stored row rather than the requested value, so they show
        // whatever the local table holds, also after a failure.
        GroupUserDao userDao = new GroupUserDao(activity.context);
        //查询最新的收信设置
        activity.groupUser = userDao.find(activity.groupId, com.solrano.common.config.AppConfig.userId);
        activity.updateRadioChecked();
    }
}
