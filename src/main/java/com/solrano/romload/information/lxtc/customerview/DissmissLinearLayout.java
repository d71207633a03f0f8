/*
 * A LinearLayout that reports each ACTION_DOWN to an optional OnTouchInterceptListener and then
 * consumes the event itself, so no touch event is ever dispatched to its child views.
 */
package com.solrano.romload.information.lxtc.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DissmissLinearLayout  extends LinearLayout {

	/**
	 * Public, so it can be set directly or through setMOnTouchListener; while it is null, downs
	 * are ignored.
	 */
	public OnTouchInterceptListener touchListener;
	
	public DissmissLinearLayout(Context context) {
		super(context);
	}
	
	public DissmissLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev!=null){
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if(touchListener!=null)
					touchListener.onTouch(ev);
			}
		}
		// Returning true without calling super consumes every action, including moves and ups that
		// no listener sees.
		return true;
	}
	
	public void setMOnTouchListener(OnTouchInterceptListener touchListener) {
		this.touchListener = touchListener;
	}
}
