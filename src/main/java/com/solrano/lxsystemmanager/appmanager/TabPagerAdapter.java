/*
 * Supplies the four fragments of the app manager's ViewPager. getItem creates each fragment the
 * first time its position is asked for and stores it in the matching AppManagerActivity field, so
 * the activity and later calls share one instance per page.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 滑动切换适配器
 */

class TabPagerAdapter extends FragmentPagerAdapter {
	final AppManagerActivity activity;

	public TabPagerAdapter(AppManagerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {

		switch (position) {
			case 0:
				if (activity.appManagerFragment == null) {
					activity.appManagerFragment = new AppManagerFragment();
				}
				return activity.appManagerFragment;
			case 1:
				if (activity.appListFragment == null) {
					activity.appListFragment = new AppListFragment();
				}
				return activity.appListFragment;
			case 2:
				if (activity.recycleBinFragment == null) {
					activity.recycleBinFragment = new RecycleBinFragment();
				}
				return activity.recycleBinFragment;
			case 3:
				if (activity.dalvikFragment == null) {
					activity.dalvikFragment = new DalvikFragment();
				}
				return activity.dalvikFragment;
			default:
				break;
		}

		// Positions outside 0 to 3 return null; getCount keeps the pager inside that range.
		return null;
	}

	/**
	 * Not calling the superclass means a page's fragment is never detached once it has been
	 * created.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// pages are kept instead of being destroyed
	}

	@Override
	public int getCount() {
		return 4;
	}
}
