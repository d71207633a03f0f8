/*
 * Removes the checked members from a group in the background and reports the outcome. The worker
 * thread reads the activity's member list to build the id list and makes the server call. The
 * result comes back on the UI thread, which closes the loading dialog, re-enables the delete
 * control, and shows a success dialog or a failure notice. It then always asks the activity to
 * reload its members.
 */
package com.solrano.message.group;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.group.bean.GroupMemUserBean;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class DeleteMembersTask extends AsyncTask {
    final ManageGroupAct activity;

    public DeleteMembersTask(ManageGroupAct act) {
        super();
        activity = act;
    }

    protected BaseJsonBean requestDeleteMembers(Integer... params) {
        // Each checked member's id is followed by a comma, so checked users 12 and 34 give
        // "12,34,". With none checked, the string is empty.
        StringBuilder builder = new StringBuilder();
        for (GroupMemUserBean member : activity.members) {
            if (member.isCheck) {
                builder.append(member.userid);
                builder.append(",");
            }
        }

        return GroupApi.addGroupUsers(activity.groupId, 0, builder.toString());
    }

    protected void showDeleteResult(BaseJsonBean bean) {
        super.onPostExecute(bean);
        LoadingDialog.dismissLoading();
        activity.deleteLayout.setEnabled(true);
        // A null bean (no response) shows no message at all; only the reload below runs.
        if (bean != null) {
            if (bean.result == 1) {
                try {
                    AutoDismissDialog dialog = new AutoDismissDialog(
                            activity.context, 0.5f, 0, DrawableResources.messager_ico120_tip,
                            bean.msg);
                    dialog.setDelay(2000);
                    dialog.setDismissCallback(new DeleteDismissListener(this));
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception exception) {
                    // Any failure while building or showing the dialog is printed and swallowed,
                    // so the reload below still runs.
                    exception.printStackTrace();
                }
            } else {
                String msg = "";
                // Falls back to a fixed failure string when the server message is null or empty.
                if (bean.msg == null
                        || (bean.msg != null && TextUtils.isEmpty(bean.msg))) {
                    msg = activity.context
                            .getString(StringResources.groups_text_delete_mem_failure_label);
                } else {
                    msg = bean.msg;
                }
                FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
                        DrawableResources.messager_ico120_sad, msg);
            }
        }

        activity.reloadMembers();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestDeleteMembers((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showDeleteResult((BaseJsonBean) result);
    }

    @Override
    protected void onPreExecute() {
        MessageUtils.showToastRes(activity.context, StringResources.message_send_request, true);
        super.onPreExecute();
    }
}
