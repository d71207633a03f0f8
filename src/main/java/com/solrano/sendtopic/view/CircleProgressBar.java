/*
 * Draws a grey full ring, then a coloured arc over it sized by progress against the maximum. The
 * setters only store the value and request a redraw, using postInvalidate when called off the UI
 * thread.
 */
package com.solrano.sendtopic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to the maximum.
 */
public class CircleProgressBar extends View {
	private int maxProgress = 100;
	private int progress = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircleProgressBar(Context context) {
		super(context);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getProgress() {
		return progress;
	}

	public void setMaxProgress(int max) {
		// A zero or negative maximum becomes 1, so onDraw never divides by zero.
		maxProgress = max > 0 ? max : 1;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	/** For timer threads: the ring is redrawn on the UI thread. */
	public void setProgressNotInUiThread(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is a tenth of the shorter side, at least 2. A 100x80 view gets stroke 8 and
		// an oval inset by 4 so the stroke is not clipped.
		float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
		oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, -90, 360, false, paint);
		paint.setColor(0xff2a8ad4);
		// Progress above the maximum draws a full ring. For example, 25 of 100 sweeps 90 degrees
		// from the top.
		canvas.drawArc(oval, -90, 360f * Math.min(progress, maxProgress) / maxProgress, false, paint);
	}
}
