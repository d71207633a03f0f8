/*
 * Drives press-to-talk recording on the record button. A press starts the recorder, the refresh
 * timer and the record dialog. Moving the finger over or off that dialog switches between its
 * cancel and send display. A release or a cancelled gesture stops the timer and finishes the
 * recording, with recordValid left as the last move set it, or false after a cancel.
 */
package com.solrano.message.message;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.message.record.AudioRecordManager;
import com.solrano.message.dialog.RecordDialogFactory;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

class VoiceTouchListener implements View.OnTouchListener {
    final MessageDetailActivity activity;

    VoiceTouchListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("setOnTouchListener ............");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without a recorder, a toast asks for the microphone permission and the press is
                // ignored; later moves and releases also find no recorder and do nothing.
                if (!AudioRecordManager.getInstance(activity.context).hasRecorder()) {
                    Toast.makeText(activity.context, "没有录音权限,请在手机管理软件中允许本应用使用话筒录音权限", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // While pendingFlag is set a press starts nothing, but later moves and the release
                // still act whenever a recorder exists.
                if (!activity.pendingFlag) {
                    activity.recordPressButton.setBackgroundResource(DrawableResources.messager_ico58_inputbtnlvover);
                    activity.recordPressButton.setTextColor(activity.context.getResources().getColor(ColorRes.message_white_color));
                    AudioRecordManager.getInstance(activity.context).startRecording();
                    activity.startRefreshTimer();
                    activity.recordDialog = RecordDialogFactory.createRecordDialog(activity.context);
                    // recordValid starts true; only a move into the dialog area or a cancelled
                    // gesture sets it false.
                    activity.recordValid = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (AudioRecordManager.getInstance(activity.context).hasRecorder()) {
                    // The finger's raw screen point is tested against the dialog window's
                    // rectangle, taken from its on-screen origin and its layout width and height.
                    // With the window at (100, 400) and a size of 300 by 200, a point at (250,
                    // 500) lies inside and sets the cancel state, while (250, 650) lies outside
                    // and restores the send state.
                    int[] location = new int[2];
                    if (activity.recordDialog != null) {
                        activity.recordDialog.getWindow().getDecorView().getLocationOnScreen(location);
                        int mainWidth = activity.recordDialog.getWindow().getAttributes().width;
                        int mainHeight = activity.recordDialog.getWindow().getAttributes().height;
                        // 手指移入录音对话框区域时取消发送
                        if (event.getRawX() >= location[0] && event.getRawX() <= location[0] + mainWidth
                                && event.getRawY() >= location[1] && event.getRawY() <= location[1] + mainHeight) {
                            View v2 = activity.recordDialog.getWindow().getDecorView();
                            TextView tv = v2.findViewById(ViewIds.id_message_send_title);
                            tv.setText(StringResources.message_record_unsend_label);
                            ImageView ib = v2.findViewById(ViewIds.id_delete_logo);
                            ImageView ib2 = v2.findViewById(ViewIds.id_record_anim);
                            ib2.setVisibility(View.GONE);
                            ib.setVisibility(View.VISIBLE);
                            activity.recordValid = false;
                        } else {
                            View v2 = activity.recordDialog.getWindow().getDecorView();
                            TextView tv = v2.findViewById(ViewIds.id_message_send_title);
                            tv.setText(StringResources.message_record_send_label);
                            ImageView ib = v2.findViewById(ViewIds.id_delete_logo);
                            ImageView ib2 = v2.findViewById(ViewIds.id_record_anim);
                            ib2.setVisibility(View.VISIBLE);
                            ib.setVisibility(View.GONE);
                            activity.recordValid = true;
                        }
                    }
                }
                break;
            // A cancelled gesture ends the recording like a release, but without sending.
            case MotionEvent.ACTION_CANCEL:
                activity.recordValid = false;
            case MotionEvent.ACTION_UP:
                if (AudioRecordManager.getInstance(activity.context).hasRecorder()) {
                    activity.stopRefreshTimer();
                    // The release path passes 0 here, while the timer path passes 60000.
                    activity.onRecordFinished(0);
                }
                break;
        }
        // Returning false does not consume the touch, so the button's own handling of the touch
        // still runs.
        return false;
    }
}
