/*
 * Sends an empty what 1 message to the activity's handler once MenuDismissListener's 50 ms delay
 * has passed; what 1 is the code ActivityButtonHandler handles.
 */
package com.solrano.lxsystemmanager.appmanager;

class MenuDismissRunnable implements Runnable {
            final MenuDismissListener listener;
        	
        	MenuDismissRunnable(MenuDismissListener listener){
        		this.listener=listener;
        	}
        	
            @Override
            public void run() {
            	listener.activity.handler.sendEmptyMessage(1);
            }
        }
