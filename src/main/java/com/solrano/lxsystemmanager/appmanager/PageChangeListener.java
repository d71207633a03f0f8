/*
 * Keeps the tab state in step with the pager; scroll callbacks are ignored.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page records it as the current tab and checks that tab's radio button.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final AppManagerActivity activity;

	PageChangeListener(AppManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// currentTab is set before selectTab runs, so anything selectTab reads from it already
		// holds the new page.
		AppManagerActivity.currentTab = position;
		activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
