/*
 * TextView that absorbs ArrayIndexOutOfBoundsException from measuring, gravity changes and setText
 * by resetting its content to a plain String copy and retrying once. It also ignores any exception
 * thrown while drawing. Converting through toString drops spans, so styled text can lose its
 * styling when a retry happens.
 */
package com.solrano.romload.information.framework.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

public class TView extends TextView {

    public TView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Any exception from drawing is discarded, so that frame's text is skipped instead of
            // crashing.
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch(ArrayIndexOutOfBoundsException e) {
            // Replaces the text with its plain String form and measures again; a second exception
            // is not caught.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs at verbose level on every touch event, then keeps TextView's own handling.
        Log.v("TView", "onTouchEvent......");
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        }catch (ArrayIndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Retries through the one-argument setText, which passes the view's current buffer
            // type instead of type and comes back into this override.
            setText(text.toString());
        }
    }

}
