/*
 * Touch handler for press-to-record voice input. Press starts the recorder and shows its timer.
 * Release stops it and keeps the file path. A valid recording then swaps the record button for
 * play, delete and duration views and builds a TopicAttachmentBean from the file and recorded
 * seconds. The editor's voicePath and voiceAttachment are the state shared with the play and
 * delete listeners.
 */
package com.solrano.sendtopic.post;

import android.view.MotionEvent;
import android.view.View;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sjgslib.bean.TopicAttachmentBean;

import java.io.File;
import java.util.Date;

class VoiceTouchListener implements View.OnTouchListener {
    final GeneralTopicEditor owner;
    VoiceTouchListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, the press that starts recording.
        if (event.getAction() == 0) {
            owner.voiceRecorder.setTimeView(owner.recordTipText);
            owner.voiceRecorder.startRecording();
            System.out.println("按下");
            owner.voiceButton.setBackgroundResource(DrawableResources.public_sqlt_vioce_btn_bg_foc);
            owner.voiceHintText.setText("松开结束录音");
        }
        // Action 1 is MotionEvent.ACTION_UP; stopRecording must run before getRecordSeconds is
        // read.
        if (event.getAction() == 1) {
            owner.voicePath = owner.voiceRecorder.stopRecording();

            owner.voiceButton.setBackgroundResource(DrawableResources.public_sqlt_vioce_btn_bg_nor);
            // A value of -1 shows the recorder-unavailable message; 0 shows the too-short message
            // and resets the hint. Neither case builds an attachment.
            if (owner.voiceRecorder.getRecordSeconds() <= 0) {
                if (owner.voiceRecorder.getRecordSeconds() == -1) {
                    owner.recordTipText.setText("当前录音控件不可用");
                } else {
                    owner.recordTipText.setText("录音时间过短");
                    owner.voiceHintText.setText("长按开始录音");
                }
            } else {
                owner.voiceButton.setVisibility(View.INVISIBLE);
                owner.voiceHintText.setText("点击播放");
                owner.recordTipText.setVisibility(View.GONE);
                owner.playButton.setVisibility(View.VISIBLE);
                owner.deleteButton.setVisibility(View.VISIBLE);
                owner.durationText.setVisibility(View.VISIBLE);
                // Up to 60 seconds shows seconds only (45 becomes 45''); longer uses minutes and
                // seconds (75 becomes 1'15'').
                if (owner.voiceRecorder.getRecordSeconds() <= 60) {
                    owner.durationText.setText(owner.voiceRecorder.getRecordSeconds() + "''");
                } else {
                    owner.durationText.setText(owner.voiceRecorder.getRecordSeconds() / 60 + "'" + owner.voiceRecorder.getRecordSeconds() % 60 + "''");
                }
                owner.recordPanel.setVisibility(View.GONE);
                owner.recordHint.setVisibility(View.GONE);
                owner.voiceAttachment = new TopicAttachmentBean();
                File voiceFile = new File(owner.voicePath);
                owner.voiceAttachment.title = "";
                owner.voiceAttachment.localurl = owner.voicePath;
                owner.voiceAttachment.filesize = voiceFile.length();
                owner.voiceAttachment.exfiletype = FileUtils.getFileExtension(owner.voiceAttachment.localurl);
                owner.voiceAttachment.addtime = new Date().getTime();
                owner.voiceAttachment.filesize = owner.voiceRecorder.getRecordSeconds();
                owner.voiceAttachment.recordTime = owner.voiceRecorder.getRecordSeconds();
                owner.countText.setText(String.valueOf(1));
                owner.countText.setVisibility(View.VISIBLE);
                System.out.println("抬起");
            }
        }
        // Always consumes the event so the view keeps receiving the release after the press.
        return true;
    }
}
