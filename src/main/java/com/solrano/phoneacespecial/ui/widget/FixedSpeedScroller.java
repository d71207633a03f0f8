/*
 * Replaces a ViewPager's internal scroller so every page scroll takes one fixed duration, whatever
 * duration the pager asks for. injectScroller sets that duration and swaps this instance into the
 * pager. After that, both startScroll overloads use the stored duration.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedSpeedScroller extends Scroller {
	Context context;
	final MyImgScroll owner;
	/**
	 * Milliseconds per scroll; MyImgScroll calls injectScroller with 700, which replaces this
	 * default.
	 */
	private int duration = 500; 
	// 可以根据duration属性来调整滚动的时间，从而达到滚动的速度快慢
	 public FixedSpeedScroller(MyImgScroll owner,Context context) {
		 super(context);
		 this.owner = owner;
		 this.context = context;
	 }
	 public void setDuration(int duration) {
		 this.duration = duration;
	 }
	 
	 public void injectScroller(ViewPager pager,int duration){
		 try {
				Field mField;
					// mScroller is a private ViewPager field, so it is reached by reflection. Any
					// failure here, such as the field not being found, is swallowed and the pager
					// keeps its own scroller.
					mField = ViewPager.class.getDeclaredField("mScroller");
				mField.setAccessible(true);
				FixedSpeedScroller mScroller = this; 
				mScroller.setDuration(duration); 
				mField.set(pager, mScroller);
			} catch (Exception e) {
			}
	 }
	 
	 @Override 
	 public void startScroll(int startX, int startY, int dx, int dy, int duration) { 
		 // Ignore received duration, use fixed one instead 
		 super.startScroll(startX, startY, dx, dy, this.duration); 
	 } 
	 @Override 
	 public void startScroll(int startX, int startY, int dx, int dy) { 
		// Ignore received duration, use fixed one instead
		 super.startScroll(startX, startY, dx, dy, this.duration); 
	 }
}
