/*
 * Reports that a cache-removal request has finished by sending the prebuilt message to the
 * handler, whether or not the removal succeeded, and then logs the package name.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.pm.IPackageDataObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CacheClearObserver extends IPackageDataObserver.Stub{
	
	private final Handler handler;
    private final Message message;
	
    CacheClearObserver(Handler handler,Message message){
		this.handler=handler;
        this.message=message;
    }
	
	@Override
	public void onRemoveCompleted(String pakcaname, boolean succe) {   
        if(handler!=null) { 
        	handler.sendMessage(message); 
        }
        
        Log.i("clear", "pakcaname="+pakcaname);
    }


}
