/*
 * Gallery that moves exactly one item per fling. A rightward fling acts as a left key press and
 * any other fling as a right key press. The base fling handling is never called, so the fling's
 * speed has no effect.
 */
package com.solrano.message.friend.customer_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GuidingGallery extends Gallery {
    public GuidingGallery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private boolean isRightFling(MotionEvent motionEvent, MotionEvent motionEvent2) {
        // True only when the fling ends to the right of where it started; equal x counts as not
        // rightward.
        return motionEvent2.getX() > motionEvent.getX();
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        onKeyDown(isRightFling(motionEvent, motionEvent2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        // Returning true marks the fling as handled.
        return true;
    }
}
