/*
 * Re-enables the activity's menu button when a message with what 1 arrives, the code
 * MenuDismissRunnable sends to the activity's handler.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;

class ActivityButtonHandler extends Handler{
		final AppManagerActivity activity;
		
		ActivityButtonHandler(AppManagerActivity activity){
			this.activity=activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					activity.menuButton.setClickable(true);
					break;
				default:
					break;
			}
		}
		
}
