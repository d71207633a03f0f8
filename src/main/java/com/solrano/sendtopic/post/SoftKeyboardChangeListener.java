/*
 * Turns view size changes into keyboard messages for the editor's input handler.
 */
package com.solrano.sendtopic.post;

import android.util.Log;

import com.solrano.sendtopic.view.SoftKeyboardListener;

class SoftKeyboardChangeListener implements SoftKeyboardListener {
    final GeneralTopicEditor owner;
    SoftKeyboardChangeListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int what = 0;
        // A taller view (e.g. oldh 800 to h 1200) sends 1 for hidden, a shorter one sends 2 for
        // shown, and an equal height sends 3, which InputStateHandler ignores.
        if (h > oldh) {
            what = 1;
        }
        else if (h == oldh) {
            what = 3;
        }
        else {
            what = 2;
        }
        Log.e("---", "input-->h: " + h + "  oldh:" + oldh + "   what:" + what);
        owner.inputHandler.sendEmptyMessage(what);
    }
}
