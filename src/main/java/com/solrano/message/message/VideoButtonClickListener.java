/*
 * Forwards a click to the screen's record button, which runs that button's click handler, and then
 * switches the button to its focused video icon.
 */
package com.solrano.message.message;

import android.view.View;

import com.solrano.parts.DrawableResources;

class VideoButtonClickListener implements View.OnClickListener {

    final VideoCamera camera;

    VideoButtonClickListener(VideoCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        camera.recordButton.performClick();
        camera.recordButton.setImageResource(DrawableResources.post_ico_take_video_foc);
    }
}
