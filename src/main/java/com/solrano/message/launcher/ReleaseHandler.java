/*
 * Runs CameraHolder's delayed release on its background looper. Message 1 retries the release
 * while holding the holder's lock, and only if no one has opened the camera since the message was
 * posted.
 */
package com.solrano.message.launcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReleaseHandler extends Handler {
    final CameraHolder holder;

    ReleaseHandler(CameraHolder holder,Looper looper) {
        super(looper);
        this.holder=holder;
    }
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1:
            // Locking the holder keeps this check and tryRelease atomic with the holder's own
            // synchronized open and close.
            synchronized (holder) {
                if (holder.refCount == 0)
                    holder.tryRelease();
                break;
            }

        }
    }
}
