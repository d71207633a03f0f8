/*
 * A RelativeLayout that shows or hides its children by clipping their drawing to a right-aligned
 * strip whose width follows progress. A 300 ms linear SlideAnimation sets progress and invalidates
 * the layout on each frame. When the animation ends, the layout is left visible if reverse is set
 * and gone otherwise.
 */
package com.solrano.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class ShaderAnimLayout extends RelativeLayout implements Animation.AnimationListener {
	
	boolean reverse = false;
	/**
	 * The share of the width that is drawn, from 0 to 1. With width 400 and progress 0.25, the
	 * clip starts at x = 300, so only the right 100 pixels show.
	 */
	float  progress = 0;
	private Path clipPath = new Path();
	
	private SlideAnimation slideAnimation = new SlideAnimation(this);

	public ShaderAnimLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShaderAnimLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		slideAnimation.setDuration(300);
		slideAnimation.setInterpolator(new LinearInterpolator());
		slideAnimation.setAnimationListener(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		clipPath.reset();
		clipPath.addRect((1f - progress) * getWidth(), 0, getWidth(), getBottom(), Path.Direction.CW);
		// Intersecting with the canvas's existing clip limits the children to the strip without
		// widening any clip set by the parent.
		canvas.clipPath(clipPath, Region.Op.INTERSECT);
		super.dispatchDraw(canvas);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// A forward run (reverse false) shrinks the strip and ends with the view gone; a reverse
		// run grows it and ends with the view visible.
		setVisibility(reverse ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
