/*
 * Closes the ROM list filter popup on an intercepted touch. It applies the same three steps as a
 * filter pick: highlightTab(5), hiding popupFrame and setting popupShown.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.MotionEvent;
import android.view.View;

import com.solrano.romload.information.lxtc.customerview.OnTouchInterceptListener;

class RomListTouchListener implements OnTouchInterceptListener {
    final RomListAct activity;

    RomListTouchListener(RomListAct act) {
        activity = act;
    }

    @Override
    public void onTouch(MotionEvent ev) {
        activity.highlightTab(5);
        activity.popupFrame.setVisibility(View.GONE); // 隐藏下拉筛选框
        activity.popupShown = true;
    }

}
