/*
 * Click handler that toggles playback of the recorded clip, handing the recorder the play button,
 * hint text and progress view to update.
 */
package com.solrano.sendtopic.post;

import android.text.TextUtils;
import android.view.View;

class PlayVoiceListener implements View.OnClickListener {
    final GeneralTopicEditor owner;

    PlayVoiceListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // With no recording yet the click does nothing.
        if (!TextUtils.isEmpty(owner.voicePath)) {
            owner.voiceRecorder.togglePlay(owner.voicePath, owner.playButton, owner.voiceHintText, owner.progressView);
        }
    }
}
