/*
 * Turns numbered messages from MessageConversationList into on-screen feedback. Most codes show a
 * timed notice through FriendUiUtils, built from an icon and a localized string. Code 1 also fires
 * the activity's cancel click, code 8 only reloads sessions, and unlisted codes are ignored.
 */
package com.solrano.message.message;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class ConversationHandler extends Handler {

    final MessageConversationList activity;

    /**
     * Handler() binds to the looper of the thread that constructs it, so this must be built on a
     * thread with a looper, and every case below runs on that thread.
     */
    public ConversationHandler( MessageConversationList activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Codes 4 and 7 show the same tip icon with different warning labels, one about
            // sessions and one about accounts.
            case 4:
                FriendUiUtils.showTimedNotice(
                        activity.context,
                        0.7f,
                        2000,
                        DrawableResources.messager_ico120_tip,
                        activity.context.getString(StringResources.message_have_unchoose_session_label));
                break;
            case 1:
                FriendUiUtils.showTimedNotice(
                        activity.context,
                        0.7f,
                        2000,
                        DrawableResources.messager_ico120_happy,
                        activity.context.getString(StringResources.message_delete_session_success_label));
                // Passes cancelView to the activity's own click handler as if that view were
                // tapped, so a change to the handler's cancel branch also changes this path.
                activity.onClick(activity.cancelView);//退出编辑状态
                break;
            case 7:

                FriendUiUtils.showTimedNotice(
                        activity.context,
                        0.7f,
                        2000,
                        DrawableResources.messager_ico120_tip,
                        activity.context.getString(StringResources.message_have_unchoose_account_label));

                break;
            case 8:
                activity.reloadSessions();// 加载session数据
                break;
            // Codes 5 and 6 use the success and failure unreceive labels, with the tip and sad
            // icons.
            case 5:
                FriendUiUtils.showTimedNotice(
                        activity.context,
                        0.7f,
                        2000,
                        DrawableResources.messager_ico120_tip,
                        activity.context.getString(StringResources.message_unreceive_success_label));
                break;
            case 6:
                FriendUiUtils.showTimedNotice(
                        activity.context,
                        0.7f,
                        2000,
                        DrawableResources.messager_ico120_sad,
                        activity.context.getString(StringResources.message_unreceive_failure_label));
                break;
            default:
                break;
        }
    }
}
