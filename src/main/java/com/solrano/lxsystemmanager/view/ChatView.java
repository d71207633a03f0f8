/*
 * Draws a bar chart of percentage values on black. addValue builds a new array with the new value
 * at index 0 and the older values shifted one place right, dropping the oldest once there are 50.
 * onDraw walks the array from newest to oldest, placing each bar one slot further left of the
 * right edge.
 */
package com.solrano.lxsystemmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar chart of percentages, newest value first and drawn at the right edge; keeps at most 50.
 */
public class ChatView extends View {
	private static final int MAX_VALUES = 50;

	private int[] values = new int[0];
	private final Paint paint = new Paint();

	public ChatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF5FB2FF);
		paint.setAntiAlias(true);
	}

	/** Adds the newest value. */
	public void addValue(int value) {
		// The length grows by one until it reaches 50; at 50, copying count−1 old values leaves
		// out the last (oldest) one.
		int count = Math.min(values.length + 1, MAX_VALUES);
		int[] next = new int[count];
		next[0] = value;
		System.arraycopy(values, 0, next, 1, count - 1);
		values = next;
		invalidate();
	}

	/** Replaces all values, newest first; a null array clears the chart. */
	public void setValues(int[] newValues) {
		values = newValues == null ? new int[0] : newValues;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// The slot width is always the view width / 50, whatever the count, so a partly filled
		// chart leaves its left side empty. For example, a 500 px view gives 10 px slots, and each
		// bar is 9 px wide with a 1 px gap.
		float barWidth = (float) getWidth() / MAX_VALUES;
		int height = getHeight();
		float right = getWidth();
		for (int value : values) {
			canvas.drawRect(right - barWidth + 1, height - height * value / 100f, right, height, paint);
			right -= barWidth;
		}
	}
}
