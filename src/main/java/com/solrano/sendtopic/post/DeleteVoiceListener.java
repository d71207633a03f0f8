/*
 * Click handler that throws away a recorded voice clip. It passes the pending attachment to
 * updateVoice and clears it, stops playback and restores the record controls. It hides the
 * playback widgets and the count badge, deletes the recorded file and clears the editor's voice
 * path and attachment.
 */
package com.solrano.sendtopic.post;

import android.view.View;

import com.solrano.parts.DrawableResources;

import java.io.File;

class DeleteVoiceListener implements View.OnClickListener {

    final GeneralTopicEditor owner;
    DeleteVoiceListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public void onClick(View arg0) {
        try {
            // updateVoice gets the attachment before the field is nulled.
            owner.updateVoice(owner.pendingAttachment);
            owner.pendingAttachment = null;
            owner.voiceButton.setVisibility(View.VISIBLE);
            owner.voiceHintText.setText("长按开始录音");
            owner.voiceRecorder.stopPlayback();
            owner.recordTipText.setVisibility(View.GONE);
            owner.playButton.setImageResource(DrawableResources.public_sqlt_vioce_icon_play);
            owner.playButton.setVisibility(View.GONE);
            owner.deleteButton.setVisibility(View.GONE);
            owner.durationText.setVisibility(View.GONE);
            owner.recordPanel.setVisibility(View.VISIBLE);
            owner.recordHint.setVisibility(View.VISIBLE);
            owner.progressView.setVisibility(View.GONE);
            // Kept in its own try so a failed delete does not skip the resets below; a null
            // voicePath throws NullPointerException from the File constructor here.
            try {
                File f = new File(owner.voicePath);
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.voicePath = null;
            owner.voiceAttachment = null;
            owner.countText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
