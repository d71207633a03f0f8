/*
 * A labelled object that can be attached to, and detached from, a PullToRefreshBase of view type
 * V.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.view.View;

public interface PullIndicatorDetachable<V extends View> {
		
		public String getLabel();
		
		public void attach(PullToRefreshBase<V> pullToRefresh);
		
		public void detach(PullToRefreshBase<V> pullToRefresh);	
	}
