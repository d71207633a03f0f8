/*
 * Applies the outcomes of the clear-history and quit-group work of GroupCardNormalAct, selected by
 * msg.what. Code 1 confirms a cleared history, and code 2 re-enables the clear button and goes
 * back. Code 3 shows the quit-success text in a dialog that finishes the activity when dismissed.
 * Code 4 shows the quit-failure text and re-enables the quit button.
 */
package com.solrano.message.group;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.message.view.DismissCallback;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class GroupCardNormalHandler extends Handler {
    final GroupCardNormalAct activity;

    GroupCardNormalHandler(GroupCardNormalAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                // 清除聊天记录完成
                FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000, DrawableResources.messager_ico120_tip,
                        activity.context.getString(StringResources.message_clear_chat_success));
                activity.cleanRecordButton.setEnabled(true);
                break;
            case 2:
                activity.cleanRecordButton.setEnabled(true);
                activity.onBackPressed();
                break;
            case 3:
                // 退出群成功
                try {
                    // msg.obj is expected to be a String. A failed cast lands in the catch below,
                    // which logs the error and shows no dialog.
                    String msgTips = (String) msg.obj;
                    final AutoDismissDialog tips = new AutoDismissDialog(activity.context, 0.5f, 0, DrawableResources.messager_ico120_tip, msgTips);
                    tips.setDelay(2000);
                    tips.setDismissCallback(new DismissCallback() {
                        @Override
                        public void onDismissed() {
                            if (activity.cleanRecordButton != null) {
                                activity.cleanRecordButton.setEnabled(true);
                            }
                            if (activity.quitGroupButton != null) {
                                activity.quitGroupButton.setEnabled(true);
                            }
                            activity.finish();
                        }
                    });
                    // When the activity is already finishing, the dialog is not shown, so its
                    // dismiss callback and the finish inside it do not run.
                    if (!activity.isFinishing()) {
                        tips.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String msgTips = activity.context.getString(StringResources.groups_text_quit_group_success_label);
                }
                break;
            case 4:
                // 退出群失败
                String errorMsg;
                try {
                    // A non-String obj throws ClassCastException and falls back to the stored
                    // failure string. A null obj casts without error and is passed on as null.
                    errorMsg = (String) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = activity.context.getString(StringResources.groups_text_quit_group_failure_label);
                }
                FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
                        DrawableResources.messager_ico120_tip, errorMsg);
                activity.quitGroupButton.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
