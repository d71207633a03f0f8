/*
 * Receives the text result of a voice input and puts it into the message editor, replacing what
 * was there, then hides the detail panel and the face grid.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.message.ex.voice.VoiceResultCallback;

class ContentInputCallback implements VoiceResultCallback {
    final MessageDetailActivity activity;

    ContentInputCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String str) {
        activity.editor.setText(str);
        // detailShown is cleared together with hiding detailMainView, so the flag matches the
        // panel's visibility.
        if (activity.detailShown) {
            activity.detailMainView.setVisibility(View.GONE);
            activity.detailShown = false;
        }
        activity.faceGrid.setVisibility(View.GONE);
    }
}
