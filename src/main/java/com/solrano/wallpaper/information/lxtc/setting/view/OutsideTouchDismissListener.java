/*
 * Touch listener that closes its popup window on any touch while the popup is showing.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class OutsideTouchDismissListener implements View.OnTouchListener {
    final MBaseActivity activity;
    private final PopupWindow popupWindow;

    OutsideTouchDismissListener(MBaseActivity act, PopupWindow window) {
        activity = act;
        popupWindow = window;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
