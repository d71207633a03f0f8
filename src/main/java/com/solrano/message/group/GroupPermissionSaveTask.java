/*
 * Saves a group's enter-type permission on a background thread and reports the outcome on the UI
 * thread. The caller passes the chosen type as the first execute argument; doInBackground sends it
 * with the activity's groupId through GroupApi, and onPostExecute shows a notice for the response.
 * A successful save shows an auto-closing notice whose dismissal finishes the activity. Whatever
 * the outcome, the group is reloaded from GroupDao so the radio selection matches the stored
 * state.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class GroupPermissionSaveTask extends AsyncTask<Integer, Integer, BaseJsonBean> {

    final GroupPermissionSetAct activity;

    public GroupPermissionSaveTask(GroupPermissionSetAct act) {
        this.activity = act;
    }

    /**
     * 后台保存群权限设置
     */
    protected BaseJsonBean saveInBackground(Integer... params) {
        BaseJsonBean jsonBean = null;
        // With no argument nothing is sent and null is returned, so no notice appears, though the
        // group is still reloaded afterwards.
        if (params != null && params.length > 0) {
            jsonBean = GroupApi.setGroupEnterType(this.activity.groupId, params[0], this.activity.context);
        }
        return jsonBean;
    }

    @Override
    protected BaseJsonBean doInBackground(Integer... params) {

        return this.saveInBackground(params);
    }

    /**
     * 展示保存结果
     */
    protected void showSaveResult(BaseJsonBean jsonBean) {
        super.onPostExecute(jsonBean);
        LoadingDialog.dismissLoading();

        if (jsonBean != null) {
            // A result of 1 counts as success, and the server's msg becomes the notice text.
            if (jsonBean.result == 1) {
                AutoDismissDialog noticeDialog = new AutoDismissDialog(this.activity.context, 0.5f, 0,
                        DrawableResources.messager_ico120_tip, jsonBean.msg);
                noticeDialog.setDelay(2000L);
                // The callback finishes the activity when the notice closes after 2000 ms.
                noticeDialog.setDismissCallback(new PermissionSaveDialogCallback(this));
                // Skipped when the activity is already finishing, so no dialog is shown over a
                // closing screen.
                if (!this.activity.isFinishing()) {
                    noticeDialog.show();
                }
            } else {
                String msg = this.activity.context.getString(StringResources.groups_text_modify_groupchat_failure_label);
                // The server message replaces the default failure text only when it is non-empty.
                if (jsonBean.msg != null && !TextUtils.isEmpty(jsonBean.msg)) {
                    msg = jsonBean.msg;
                }
                FriendUiUtils.showTimedNotice(this.activity.context.getApplicationContext(), 0.7f,
                        2000L, DrawableResources.messager_ico120_sad, msg);
            }
        }

        // Runs for null, failure and success alike, so after a failed save the radio buttons
        // return to the stored value.
        GroupDao dao = new GroupDao(this.activity.context);
        this.activity.group = dao.getGroup(this.activity.groupId);
        this.activity.selectCurrentRadio();
    }

    @Override
    protected void onPostExecute(BaseJsonBean result) {
        this.showSaveResult(result);
    }

    @Override
    protected void onPreExecute() {
        MessageUtils.showToastRes(this.activity.context, StringResources.message_send_request, true);
        super.onPreExecute();
    }

}
