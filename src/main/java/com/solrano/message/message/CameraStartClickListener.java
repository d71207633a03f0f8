/*
 * Handles the start button by stopping any recording in progress and then starting the current
 * video again.
 */
package com.solrano.message.message;

import android.view.View;

class CameraStartClickListener implements View.OnClickListener {

    final VideoCamera camera;

    CameraStartClickListener(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.stopVideoRecording();
        camera.startVideo(camera.currentVideo, camera);

    }
}
