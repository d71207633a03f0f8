/*
 * Turns a tab radio button selection into a page of the activity's ViewPager, with pages 0 to 3
 * matching TabPagerAdapter's order; an id that matches none of the four changes nothing.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.RadioGroup;

import com.solrano.parts.ViewIds;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener{
	
	final AppManagerActivity activity;

	TabCheckListener(AppManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// The ids are compared in an if chain rather than a switch, so they need not be
		// compile-time constants.
		if (id == ViewIds.sys_app_radbtn_id_application) {
			activity.viewPager.setCurrentItem(0);
		} else if (id == ViewIds.sys_app_radbtn_id_cache) {
			activity.viewPager.setCurrentItem(1);
		} else if (id == ViewIds.sys_app_radbtn_id_system) {
			activity.viewPager.setCurrentItem(2);
		} else if (id == ViewIds.sys_app_radbtn_id_dalvik) {
			activity.viewPager.setCurrentItem(3);
		}
	}
}
