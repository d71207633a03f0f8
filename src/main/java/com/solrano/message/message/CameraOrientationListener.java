/*
 * Tracks device rotation for a VideoCamera screen and keeps its orientation indicator in step with
 * it.
 */
package com.solrano.message.message;

import android.content.Context;
import android.view.OrientationEventListener;

import com.solrano.message.util.DisplayUtils;

class CameraOrientationListener extends android.view.OrientationEventListener {

    final VideoCamera camera;

    public CameraOrientationListener(VideoCamera camera, Context context) {
        super(context);
        this.camera = camera;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The stored values stay unchanged while orientation is locked or while the sensor cannot
        // tell the angle.
        if (camera.orientationLocked)
            return;
        if (orientation == android.view.OrientationEventListener.ORIENTATION_UNKNOWN)
            return;
        camera.orientation = VideoCamera.roundOrientation(orientation);
        // The compensation adds the display's current rotation to the rounded device angle. The
        // indicator is redrawn only when this sum changes, so readings that round to the same
        // value do no work.
        int newOrientation = camera.orientation + DisplayUtils.getDisplayRotation(camera);

        if (camera.orientationCompensation != newOrientation) {
            camera.orientationCompensation = newOrientation;
            camera.setOrientationIndicator(camera.orientationCompensation);
        }
    }
}
