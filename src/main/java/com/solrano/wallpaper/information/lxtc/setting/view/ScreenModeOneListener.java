/*
 * Popup-menu item that switches the main screen to screen mode 1, refreshes its tab state and
 * closes the popup.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.view.View;
import android.widget.PopupWindow;

class ScreenModeOneListener implements View.OnClickListener {
    final WallpaperMainAct activity;
    private final PopupWindow popupWindow;

    ScreenModeOneListener(WallpaperMainAct act, PopupWindow window) {
        activity = act;
        popupWindow = window;
    }

    public void onClick(View view) {
        try {
            activity.screenModel = 1;
            activity.updateTabState(activity.screenModel);
            // If updateTabState throws, the popup stays open and the exception is only printed.
            popupWindow.dismiss();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
