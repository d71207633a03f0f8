/*
 * Drives hold-to-talk recording on the record button. A press starts the recorder, the refresh
 * timer and a record dialog. Dragging checks whether the finger is over the dialog, which flips
 * recordPending and the dialog's hint. Lifting or cancelling stops the timer and hands off to
 * onRecordFinished. recordPending is the shared flag this listener leaves on the detail screen for
 * that step.
 */
package com.solrano.message.chatroom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.message.dialog.RecordDialogFactory;
import com.solrano.message.record.AudioRecordManager;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

class VoiceRecordTouchListener implements View.OnTouchListener
{
    final ChatRoomChatDetailAct detailAct;
    
    VoiceRecordTouchListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public boolean onTouch(View v, MotionEvent event)
    {
        System.out.println("setOnTouchListener ............");
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A press is ignored while typingFlag is set, but a release still calls
                // onRecordFinished.
                if (!detailAct.typingFlag)
                {
                    detailAct.pressRecordButton
                        .setBackgroundResource(DrawableResources.messager_ico58_inputbtnlvover);
                    detailAct.pressRecordButton
                        .setTextColor(detailAct.context.getResources()
                            .getColor(ColorRes.message_white_color));
                    // Recording starts before the timer and the dialog; the dialog is kept in
                    // waitDialog so that move events can hit-test it.
                    AudioRecordManager.getInstance(detailAct.context)
                        .startRecording();
                    detailAct.startRefreshTimer();
                    detailAct.waitDialog = RecordDialogFactory
                        .createRecordDialog(detailAct.context);
                    detailAct.recordPending = true;
                }
                break;
            // A cancelled gesture ends the recording like a release, but without sending.
            case MotionEvent.ACTION_CANCEL:
                detailAct.recordPending = false;
            // On release, the 60 s timer stops and the recording ends with its own measured length.
            case MotionEvent.ACTION_UP:
                detailAct.stopRefreshTimer();
                // 0 is passed here, while the timer path passes 60000 ms.
                detailAct.onRecordFinished(0);
                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                // Move events do nothing until a record dialog exists.
                if (detailAct.waitDialog != null)
                {
                    detailAct.waitDialog.getWindow().getDecorView()
                        .getLocationOnScreen(location); // 剧中对话框的坐标getLocationOnScreen
                    int width = detailAct.waitDialog.getWindow()
                        .getAttributes().width;
                    int height = detailAct.waitDialog.getWindow()
                        .getAttributes().height;
                    
                    TextView sendTipView;
                    ImageView willDeleteLogo;
                    ImageView recording;
                    // Raw screen coordinates are tested against the dialog rectangle. With the
                    // dialog at (100, 400) and a size of 300 x 200, a finger at (250, 550) is
                    // inside, so the hint switches to unsend, the delete logo shows and
                    // recordPending becomes false.
                    if (event.getRawX() >= location[0]
                        && event.getRawX() <= (width + location[0])
                        && event.getRawY() >= location[1]
                        && event.getRawY() <= (location[1] + height))
                    {
                        View dialogView = detailAct.waitDialog.getWindow()
                            .getDecorView();
                        sendTipView = (TextView)dialogView
                            .findViewById(ViewIds.id_message_send_title);
                        sendTipView
                            .setText(StringResources.message_record_unsend_label);
                        willDeleteLogo = (ImageView)dialogView
                            .findViewById(ViewIds.id_delete_logo);
                        recording = (ImageView)dialogView
                            .findViewById(ViewIds.id_record_anim);
                        recording.setVisibility(View.GONE);
                        willDeleteLogo.setVisibility(View.VISIBLE);
                        detailAct.recordPending = false;
                    }
                    else
                    {
                        // Outside the rectangle the send hint and the animation return and
                        // recordPending is set true again.
                        View dialogView = detailAct.waitDialog.getWindow()
                            .getDecorView();
                        sendTipView = (TextView)dialogView
                            .findViewById(ViewIds.id_message_send_title);
                        sendTipView
                            .setText(StringResources.message_record_send_label);
                        willDeleteLogo = (ImageView)dialogView
                            .findViewById(ViewIds.id_delete_logo);
                        recording = (ImageView)dialogView
                            .findViewById(ViewIds.id_record_anim);
                        recording.setVisibility(View.VISIBLE);
                        willDeleteLogo.setVisibility(View.GONE);
                        detailAct.recordPending = true;
                    }
                }
                break;
        }
        // Returning false leaves the event to the view's own touch handling as well.
        return false;
    }
    
}
