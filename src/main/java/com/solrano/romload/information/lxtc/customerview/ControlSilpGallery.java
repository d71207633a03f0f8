/*
 * A Gallery with a fixed fling speed: every horizontal fling is replaced by one of constant speed,
 * so a swipe's speed does not change how the Gallery is flung.
 */
package com.solrano.romload.information.lxtc.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class ControlSilpGallery extends Gallery {

	public ControlSilpGallery(Context context) {
		super(context);
	}

	public ControlSilpGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int kEvent = 400;
		// Only the sign of velocityX is kept, so 2500 becomes 400 and -90 becomes -400; zero
		// counts as leftward and becomes -400. velocityY passes through unchanged.
		if (velocityX > 0) {
			return super.onFling(e1, e2, kEvent, velocityY);
		} else {
			return super.onFling(e1, e2, -kEvent, velocityY);
		}
	}

}
