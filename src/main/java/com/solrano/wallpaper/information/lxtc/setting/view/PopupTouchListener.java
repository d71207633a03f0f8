/*
 * Touch listener on the time popup's content that dismisses WallpaperSetModelAct's time popup when
 * it is showing.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final WallpaperSetModelAct activity;

    PopupTouchListener(WallpaperSetModelAct act) {
        activity = act;
    }

    public boolean onTouch(View view, MotionEvent event) {
        try {
            if(activity.timePopup != null && activity.timePopup.isShowing()) {
                activity.timePopup.dismiss();
                // Both paths return false, so the touch is never consumed.
                return false;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
