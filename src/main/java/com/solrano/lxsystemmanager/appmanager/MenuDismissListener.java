/*
 * When the popup closes, schedules MenuDismissRunnable on the activity's handler to run 50
 * milliseconds later rather than at once.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {
		final AppManagerActivity activity;
		
		MenuDismissListener(AppManagerActivity activity){
			this.activity=activity;
		}
		
        @Override
        public void onDismiss() {
            activity.handler.postDelayed(new MenuDismissRunnable(this), 50);
        }
}
