/*
 * Runnable that scrolls the attachment fragment's scroll view to its bottom, when the view exists.
 */
package com.solrano.sendtopic.post;

import android.widget.ScrollView;

class ScrollDownRunnable implements Runnable {
    final AttachmentFragment owner;
    ScrollDownRunnable(AttachmentFragment owner) {
        this.owner = owner;
    }
    public void run() {
        if (owner.scrollView != null) {
            owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
}
