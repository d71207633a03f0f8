/*
 * Has no handleMessage override, so it only runs posted Runnables, on the Looper of the thread
 * that creates it.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.os.Handler;

/**
 * The local viewer's main-thread handler.
 */
class LookHandler extends Handler {
    final WallpaperLocalLookAct activity;

    LookHandler(WallpaperLocalLookAct act) {
        activity = act;
    }
}
