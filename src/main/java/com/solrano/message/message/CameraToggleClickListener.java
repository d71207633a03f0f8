/*
 * Switches the VideoCamera screen's mode when the attached view is clicked, passing true to
 * switchMode.
 */
package com.solrano.message.message;

import android.view.View;

class CameraToggleClickListener implements View.OnClickListener {

    final VideoCamera camera;

    CameraToggleClickListener(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.switchMode(true);
    }
}
