/*
 * Drives a ShaderAnimLayout's clip: on each frame it sets the layout's progress from the
 * interpolated time and invalidates it so dispatchDraw reclips.
 */
package com.solrano.message.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideAnimation extends Animation {

	final ShaderAnimLayout layout;
	
	SlideAnimation(ShaderAnimLayout layout) {
		this.layout = layout;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// With reverse set, progress climbs from 0 to 1 to reveal; otherwise it falls from 1 to 0
		// to hide.
		layout.progress = layout.reverse ? interpolatedTime : 1f - interpolatedTime;
		layout.invalidate();
		super.applyTransformation(interpolatedTime, t);
	}

}
