/*
 * Popup-menu item on the main screen that opens WallpaperSetModelAct, using the context in the
 * activity's own activity field.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class OpenSetModelListener implements View.OnClickListener {
    final WallpaperMainAct activity;
    private final PopupWindow popupWindow;

    OpenSetModelListener(WallpaperMainAct act, PopupWindow window) {
        activity = act;
        popupWindow = window;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.activity, com.solrano.wallpaper.information.lxtc.setting.view.WallpaperSetModelAct.class);
            // The new-task flag lets startActivity work even when that context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.activity.startActivity(intent);
            // Dismissed only after the start succeeds; if it throws, the popup stays open.
            popupWindow.dismiss();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
