/*
 * Consumes move events and lets every other action fall through to the view's own touch handling.
 */
package com.solrano.message.ex.doodle;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener implements View.OnTouchListener {
    final PaintActivity activity;

    MoveTouchListener(PaintActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_MOVE stops the view's onTouchEvent from seeing drags.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        return false;
    }


}
