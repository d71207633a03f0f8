/*
 * Records finger strokes into an offscreen bitmap and hands each finished glyph on after a pause.
 * ACTION_DOWN cancels any pending timer and starts a FingerStroke that uses a copy of mPaint. Each
 * move adds a quadratic segment through the midpoint. ACTION_UP draws the path into drawBitmap and
 * schedules a FingerPollTask one second later. bounds, bitmapList and the handler are
 * package-private for use within this package, and refresh clears the pad once a glyph has been
 * taken.
 */
package com.solrano.message.ex.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Timer;

/**
 * Handwriting pad: each glyph is drawn with the finger; a second after the finger lifts without
 * writing on, FingerCropHandler crops the glyph to its bounds, shrinks it and adds it to the
 * shared bitmap list that FingerShowView lays out.
 */
public class FingerView extends View {
	/** 当前手写的图 */
	Bitmap drawBitmap;
	private Canvas drawCanvas;
	/** 当前笔画的边界 */
	DrawBounds bounds;
	/** 手写字的队列，与FingerShowView共用 */
	List<Bitmap> bitmapList;
	/**
	 * Created in the constructor with no Looper argument, so it is bound to the looper of the
	 * thread that builds the view.
	 */
	final Handler handler = new FingerCropHandler(this);
	private Paint mPaint;
	private FingerStroke stroke;
	private Timer timer;
	private float lastX, lastY;

	public FingerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(12);
		mPaint.setColor(DoodleView.strokeColor);
	}

	public void setDataBitmaps(List<Bitmap> bitmaps) {
		this.bitmapList = bitmaps;
	}

	public Paint getmPaint() {
		return mPaint;
	}

	public void setmPaint(Paint paint) {
		this.mPaint = paint;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A zero size creates no bitmap, and onTouchEvent ignores touches until one exists. A
		// resize replaces the bitmap and drops anything already drawn on it.
		if (w > 0 && h > 0) {
			drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawCanvas = new Canvas(drawBitmap);
		}
	}

	/** The glyph went to the list: the pad is cleared for the next one and the screen redrawn. */
	public void refresh() {
		if (drawBitmap != null) {
			// Erases the pixels in place rather than creating a new bitmap, so drawCanvas stays
			// tied to drawBitmap.
			drawBitmap.eraseColor(Color.TRANSPARENT);
		}
		invalidate();
		// The root view is invalidated as well, so the rest of the window redraws too.
		getRootView().invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawBitmap != null) {
			canvas.drawBitmap(drawBitmap, 0, 0, null);
		}
		// The stroke still in progress is drawn from its path, because it reaches drawBitmap only
		// on ACTION_UP.
		if (stroke != null) {
			canvas.drawPath(stroke.path, stroke.paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (drawCanvas == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Touching down again within the second cancels the pending hand-off, so several
			// strokes make up one glyph.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Bounds are created only when null, so they carry over across all the strokes of one
			// glyph.
			if (bounds == null) {
				bounds = new DrawBounds();
			}
			stroke = new FingerStroke(this);
			stroke.path = new Path();
			// A copy of mPaint, so a later setmPaint doesn't change a stroke already being drawn.
			stroke.paint = new Paint(mPaint);
			stroke.path.moveTo(x, y);
			lastX = x;
			lastY = y;
			bounds.setMaxX(x);
			bounds.setMaxY(y);
			break;
		case MotionEvent.ACTION_MOVE:
			if (stroke != null) {
				// A quad curve to the midpoint, with the last point as its control, smooths the
				// line. For example, from (0,0) with the finger now at (10,10), the curve ends at
				// (5,5).
				stroke.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
				bounds.setMaxX(x);
				bounds.setMaxY(y);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (stroke != null) {
				stroke.path.lineTo(x, y);
				bounds.setMaxX(x);
				bounds.setMaxY(y);
				drawCanvas.drawPath(stroke.path, stroke.paint);
				stroke = null;
			}
			// A new Timer on every lift; each Timer runs its own thread until it is cancelled.
			timer = new Timer();
			timer.schedule(new FingerPollTask(this), 1000);
			break;
		default:
			break;
		}
		invalidate();
		// Consumes every event here, so MOVE and UP keep coming to this view.
		return true;
	}
}
