/*
 * An ActivityGroup host whose only method, refreshTabs, has an empty body.
 */
package com.solrano.message.inter;

import android.app.ActivityGroup;

public class MainTabActivity extends ActivityGroup {
	
	/**
	 * 刷新tabbar中的内容
	 */
	public void refreshTabs(){
		
	}
	
}
