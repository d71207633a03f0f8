/*
 * Opens the system application details screen for the AppEntry tagged on the clicked view, or
 * shows a failure toast when no activity can handle that request.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.solrano.common.util.IntentUtils;

/**
 * 打开应用详情
 */
class AppDetailsClickListener implements View.OnClickListener{
	final AppCacheAdapter adapter;

	AppDetailsClickListener(AppCacheAdapter adapter){
		this.adapter = adapter;
	}

    @Override
    public void onClick(View v) {
        AppEntry entry = (AppEntry)v.getTag();  
        
        if(entry != null){
        	   // The URI has the form package:<packageName>, which the details settings action
        	   // uses to pick the app.
        	   Uri uri = Uri.parse("package:"+entry.packageName);    
        	   Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);    
        	   if(IntentUtils.canResolve(adapter.context, intent))
        		   adapter.context.startActivity(intent); 
        	   else
        		   Toast.makeText(adapter.context, "跳转失败", Toast.LENGTH_SHORT).show();
        }
 
    }

}
