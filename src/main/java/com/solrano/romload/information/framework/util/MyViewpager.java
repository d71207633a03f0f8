/*
 * ViewPager whose swiping can be turned off. pagingEnabled starts false, so by default touch
 * gestures do not change pages until setPagingEnabled(true) is called.
 */
package com.solrano.romload.information.framework.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewpager extends ViewPager {

	private boolean defaultPagingEnabled= true;
	private boolean pagingEnabled= false;

	public MyViewpager(Context context) {
		super(context);
	}

	public MyViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false without calling super never intercepts, so child views keep receiving
		// touches while paging is off. setCurrentItem still changes pages, because only touch
		// handling is overridden.
		if (pagingEnabled) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pagingEnabled) {
			return super.onTouchEvent(ev);
		}
		// Not consuming the event hands it back to the parent views.
		return false;
	}
	
	public void setPagingEnabled(boolean enabled){
		this.pagingEnabled= enabled;
	}
}
