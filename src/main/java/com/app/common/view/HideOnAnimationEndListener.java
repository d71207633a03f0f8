/*
 * The click listener is cleared first, then clickability, and only then is the view set GONE so it
 * stops taking layout space. The start and repeat callbacks do nothing.
 */
package com.app.common.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Hides and disables the given text view once its animation ends.
 */

class HideOnAnimationEndListener implements Animation.AnimationListener {

    final KeywordsFlow flow;

    private final TextView textView;

    HideOnAnimationEndListener(KeywordsFlow flow, TextView view) {
        this.flow = flow;
        textView = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the listener means a tap arriving after the animation no longer reaches the old
        // handler.
        textView.setOnClickListener(null);
        textView.setClickable(false);
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
