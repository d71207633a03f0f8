/*
 * Routes taps on the app manager menu items to the app list fragment, to help or to the recycle
 * bin, then closes the menu.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.view.View;

import com.solrano.parts.R;

class ExportMenuClickListener implements View.OnClickListener {
    	final AppManagerActivity activity;
    	
    	ExportMenuClickListener(AppManagerActivity activity){
    		this.activity=activity;
    	}    	

		// 单击事件处理方法
		@Override
		public void onClick(View v) {
			int menuId = v.getId();
			// When appManagerFragment is null, refresh and both mode toggles do nothing, but the
			// menu still closes.
			if (menuId == R.id.sys_app_btn_refresh_list) { // 刷新列表
				if (activity.appManagerFragment != null) {
					activity.appManagerFragment.loadApps();
				}
			} else if (menuId == R.id.sys_app_btn_onekey_uninstall) { // 一键卸载
				if(activity.appManagerFragment!=null){
					// Leaves edit mode when it is on, otherwise enters it. The second argument is 0
					// for uninstall and 1 for export.
					activity.appManagerFragment.updateMode( activity.appManagerFragment.isEditMode()?false:true,0);
				}
			} else if (menuId == R.id.sys_app_btn_help_explain) { // 帮助说明
				activity.openHelp();
			} else if (menuId == R.id.sys_app_btn_export_apk) { // 备份导出
				if (activity.appManagerFragment != null) {
					activity.appManagerFragment.updateMode(activity.appManagerFragment.isEditMode()?false:true,1);
				}
			} else if (menuId == R.id.sys_app_btn_backup_box) { // 备份盒
				activity.openRecycleBin();
			}

			// Runs after every tap, including ids that match no branch, so any click closes the
			// popup.
			if (activity.uninstallMenu != null) {
				activity.uninstallMenu.dismiss();
			}
		}
	}
