/*
 * An image view that reports pressed-state changes and clicks to a ShutterButtonListener. A press
 * is delivered at once, a release is posted to the message queue, and a click goes to
 * onShutterButtonLongPressed.
 */
package com.solrano.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShutterButton extends ImageView {
    private ShutterButtonListener listener;
    /**
     * Last pressed state dispatched, so repeated drawable-state updates without a real change send
     * nothing.
     */
    private boolean pressed;

    public ShutterButton(Context context) {
        super(context);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShutterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnShutterButtonListener(ShutterButtonListener listener) {
        this.listener = listener;
    }

    final void dispatchPressed(boolean pressed) {
        // Tell the listener about the new pressed state.
        if (listener != null) {
            listener.onShutterButtonFocusChanged(this, pressed);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean pressed = isPressed();
        if (pressed != this.pressed) {
            // When pressed, dispatch the state immediately; when
            // released, post the dispatching.
            if (pressed) {
                dispatchPressed(pressed);
            } else {
                // Posting the release delays its dispatch until the current state-change handling
                // has returned.
                post(new ShutterPressedTask(this, pressed));
            }
            this.pressed = pressed;
        }
    }

    @Override
    public boolean performClick() {
        // Tell the listener about the click.
        if (listener != null) {
            listener.onShutterButtonLongPressed(this);
        }
        return true;
    }
}
