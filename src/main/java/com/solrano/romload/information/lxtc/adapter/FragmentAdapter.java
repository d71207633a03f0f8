/*
 * Pages through a caller-supplied list of fragments, one page per entry; a null list gives zero
 * pages.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments;
	public FragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	@Override
	public int getCount() {
		return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
	}
	

	@Override
	public Fragment getItem(int position) {
		// Returns the caller's own fragment instance, because the constructor keeps the list
		// reference rather than copying it.
		return fragments.get(position);
	}
}
