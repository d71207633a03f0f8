/*
 * Opens the camera of a VideoCamera screen as a runnable, and records in the screen's openFailed
 * flag whether opening failed.
 */
package com.solrano.message.message;

import android.os.Build;

import com.solrano.message.launcher.CameraException;

class CameraInitRunnable implements Runnable {

    final VideoCamera camera;

    CameraInitRunnable(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            // Reset first, so a failure from an earlier attempt does not stay set after a
            // successful open.
            camera.openFailed = false;
            camera.openCamera();
        } catch (final CameraException e) {
            // On engineering builds the failure is rethrown and crashes the app; on other builds
            // it is only recorded in the flag.
            if ("eng".equals(android.os.Build.TYPE)) {
                throw new RuntimeException(e);
            } else {
                camera.openFailed = true;
            }
        }
    }
}
