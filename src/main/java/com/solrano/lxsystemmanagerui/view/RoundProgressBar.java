/*
 * Draws a circular gauge whose colours, sizes, max and style are read once from XML attributes in
 * the constructor. onDraw paints the full ring first, then the progress over it starting at the
 * top, then the centred percentage, but only in STROKE style. setProgress clamps its value and
 * calls postInvalidate; progress is volatile, so the next onDraw sees the latest value. onDraw
 * reuses one Paint for every part, so each part sets its colour, style and width before drawing.
 */
package com.solrano.lxsystemmanagerui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.systemmanagerui.StyleableRes;

/**
 * Round gauge: a ring in roundColor with the progress drawn over it in roundProgressColor, as an
 * arc (style STROKE) or a filled sector (style FILL), and the percentage in the middle when
 * textIsDisplayable. setProgress may be called from any thread.
 */
public class RoundProgressBar extends View {
	public static final int STROKE = 0;
	public static final int FILL = 1;

	private final Paint paint = new Paint();
	private int roundColor;
	private int roundProgressColor;
	private float roundWidth;
	private int textColor;
	private float textSize;
	private int max;
	private boolean textIsDisplayable;
	private int style;
	private volatile int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.RoundProgressBar);
		roundColor = a.getColor(StyleableRes.RoundProgressBar_roundColor, Color.GRAY);
		roundProgressColor = a.getColor(StyleableRes.RoundProgressBar_roundProgressColor, Color.GREEN);
		// The default width and text size are plain pixels, since getDimension returns pixels and
		// the defaults are not converted from dp.
		roundWidth = a.getDimension(StyleableRes.RoundProgressBar_roundWidth, 5);
		textColor = a.getColor(StyleableRes.RoundProgressBar_textColor, Color.GREEN);
		textSize = a.getDimension(StyleableRes.RoundProgressBar_textFontSize, 15);
		max = a.getInteger(StyleableRes.RoundProgressBar_max, 100);
		textIsDisplayable = a.getBoolean(StyleableRes.RoundProgressBar_textIsDisplayable, true);
		style = a.getInt(StyleableRes.RoundProgressBar_style, STROKE);
		// Returns the TypedArray to the system; it must not be read after this call.
		a.recycle();
		paint.setAntiAlias(true);
	}

	/** Values are clamped to 0..max. */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, max));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centre = getWidth() / 2f;
		// Inset by half the stroke width so the ring's outer edge touches the view's edge. Only
		// getWidth is used for both axes, so the gauge fits a square view.
		float radius = centre - roundWidth / 2;

		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		canvas.drawCircle(centre, centre, radius, paint);

		paint.setColor(roundProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		// For example, progress 25 with max 100 gives a 90° sweep, starting at −90° (the top) and
		// running clockwise.
		float sweep = 360f * progress / max;
		if (style == FILL) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// useCenter true joins the arc through the centre, which draws a pie sector.
			canvas.drawArc(oval, -90, sweep, true, paint);
		} else {
			canvas.drawArc(oval, -90, sweep, false, paint);
		}

		if (textIsDisplayable && style == STROKE) {
			// The stroke width is reset to 0 so the text isn't outlined at the ring's width.
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			// Shows a percentage of max, not the raw progress: progress 30 with max 60 shows
			// "50%".
			String text = (progress * 100 / max) + "%";
			// Centred horizontally by the measured text width; the baseline is lowered by half the
			// text size to roughly centre it vertically.
			canvas.drawText(text, centre - paint.measureText(text) / 2, centre + textSize / 2, paint);
		}
	}
}
