/*
 * Routes taps on the dalvik-cache menu items to dalvikFragment (reload or toggle select-all), to
 * help or to the tutorial list, then closes appMenu whatever was tapped.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

import com.solrano.parts.R;

  class SystemMenuClickListener implements View.OnClickListener {
    	final AppManagerActivity activity;

    	SystemMenuClickListener(AppManagerActivity activity){
    		this.activity=activity;
    	}    	
    	
		@Override
		public void onClick(View v) {
			final int menuId = v.getId();
			if (menuId == R.id.sys_app_btn_refresh_list) {// 刷新列表
				if (activity.dalvikFragment != null) {
					activity.dalvikFragment.loadCache();
				}
			} else if (menuId == R.id.sys_app_btn_onekey_clear) {// 一键清除
				// When dalvikFragment is null, the clear item does nothing but still closes the
				// menu.
				if(activity.dalvikFragment!=null){
					activity.dalvikFragment.toggleSelectAll();
				}
			} else if (menuId == R.id.sys_app_btn_help_explain) {// 帮助说明
				activity.openHelp();
			} else if (menuId == R.id.sys_app_btn_root_tutorials) {// 教程列表
				activity.openArticleList();
			}

			if (activity.appMenu != null) {
				activity.appMenu.dismiss();
			}
		}
		
    }
