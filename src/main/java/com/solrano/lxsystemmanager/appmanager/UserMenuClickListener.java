/*
 * Routes taps on the cache menu items to appListFragment, which either reloads the list or starts
 * a new scan, or to help, then closes cacheMenu whatever was tapped.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

import com.solrano.parts.R;

class UserMenuClickListener implements View.OnClickListener {
    	final AppManagerActivity activity;
    	
    	UserMenuClickListener(AppManagerActivity activity){
    		this.activity=activity;
    	}   	
    	
		// 单击事件处理方法
		@Override
		public void onClick(View v) {
			int menuId = v.getId();
			if (menuId == R.id.sys_app_btn_refresh_list) { // 刷新列表
				if (activity.appListFragment != null) {
					activity.appListFragment.loadApps();
				}
			} else if (menuId == R.id.sys_app_btn_onekey_clear) {

				// When appListFragment is null, nothing happens, but the menu still closes.
				if(activity.appListFragment!=null){
					activity.appListFragment.startScan();/*再次扫描清理*/
				} 

			} else if (menuId == R.id.sys_app_btn_help_explain) { // 帮助说明
				activity.openHelp();
			} 
			
	    	if(activity.cacheMenu!=null){
	    		activity.cacheMenu.dismiss();
	    	}
			
		}
	}
