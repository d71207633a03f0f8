/*
 * Routes taps on the menu items to a reload of recycleBinFragment, to RecycleBinActivity, to help
 * or to the tutorial list, then closes trashMenu whatever was tapped.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Intent;
import android.view.View;

import com.solrano.parts.R;

class TrashMenuClickListener implements View.OnClickListener {
    	final AppManagerActivity activity;
    	
    	TrashMenuClickListener(AppManagerActivity activity){
    		this.activity=activity;
    	}
    	
		@Override
		public void onClick(View v) {
	    	int menuId=v.getId();
	    	
	    	if (menuId == R.id.sys_app_btn_refresh_list) {

				if (activity.recycleBinFragment != null) {
					activity.recycleBinFragment.loadApps();
				}

			} else if (menuId == R.id.sys_app_btn_trash) {
				// 打开回收站
				try {
					// A failure to start the activity is swallowed, so the tap then only closes
					// the menu.
					Intent intent = new Intent(activity.context,
							RecycleBinActivity.class);
					activity.context.startActivity(intent);
				} catch (Exception e) {
					e.getMessage();
				}

			} else if (menuId == R.id.sys_app_btn_help_explain) {// 帮助说明
				activity.openHelp();

			} else if (menuId == R.id.sys_app_btn_root_tutorials) {// 教程列表
				activity.openArticleList();
		}

		// Reached after every branch, including ids that match none.
		if (activity.trashMenu != null) {
			activity.trashMenu.dismiss();
		}
	}
}
