/*
 * Handles the reset button by stopping any recording, throwing away the current video and leaving
 * review mode, in that order.
 */
package com.solrano.message.message;

import android.view.View;

class CameraResetClickListener implements View.OnClickListener {

    final VideoCamera camera;

    CameraResetClickListener(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.stopVideoRecording();
        camera.discardVideo(camera.currentVideo);
        camera.setReviewMode(false);
    }
}
