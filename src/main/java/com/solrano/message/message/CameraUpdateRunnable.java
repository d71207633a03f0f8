/*
 * Runnable wrapper that refreshes the VideoCamera screen's recording state each time it runs.
 */
package com.solrano.message.message;

class CameraUpdateRunnable implements Runnable {

    final VideoCamera camera;

    CameraUpdateRunnable(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.updateRecordingState();
    }
}
