/*
 * Plots a curve sampled once a second, drawn on a SurfaceView by a background thread.
 * surfaceCreated starts the worker thread. Each tick, the worker appends a GetPoint value, trims
 * the list to 60 and draws into the locked canvas. surfaceDestroyed clears running, interrupts the
 * worker and waits for it to finish, so no frame is drawn after the surface is gone. Only the
 * worker thread reads or changes the points list.
 */
package com.solrano.lxsystemmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.LinkedList;

/**
 * Live curve: while its surface exists, a thread asks the GetPoint for a value once a second and
 * redraws the last values, newest on the right.
 */
public class WaveSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	private static final int MAX_POINTS = 60;

	private GetPoint mGetPoint;
	private final LinkedList<Integer> points = new LinkedList<Integer>();
	private final Paint paint = new Paint();
	/**
	 * volatile so that the worker sees the stop request made on the main thread.
	 */
	private volatile boolean running;
	private Thread worker;

	public WaveSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
	}

	public void setmGetPoint(GetPoint getPoint) {
		this.mGetPoint = getPoint;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		worker = new Thread(this);
		worker.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// join blocks until the worker has exited; the interrupt wakes it from its one-second
		// sleep, so this returns promptly.
		running = false;
		if (worker != null) {
			worker.interrupt();
			try {
				worker.join();
			} catch (InterruptedException e) {
				// Restores the interrupt status so the main thread's caller can still see it.
				Thread.currentThread().interrupt();
			}
			worker = null;
		}
	}

	@Override
	public void run() {
		while (running) {
			// Without a GetPoint nothing is sampled or drawn, but the loop keeps ticking, so a
			// later setmGetPoint still takes effect.
			if (mGetPoint != null) {
				points.addLast(mGetPoint.getPoint());
				if (points.size() > MAX_POINTS) {
					points.removeFirst();
				}
				// lockCanvas returns null when the surface isn't ready; that frame is skipped, but
				// the point is kept.
				Canvas canvas = getHolder().lockCanvas();
				if (canvas != null) {
					drawCurve(canvas);
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt means the surface is being destroyed, so the loop exits at once.
				return;
			}
		}
	}

	private void drawCurve(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// 60 points need 59 gaps across the width; for example, 590 px gives 10 px steps.
		float step = (float) width / (MAX_POINTS - 1);
		// Starts so that the newest point lands at x = width. With 11 points and 10 px steps, the
		// first point is at width − 100.
		float x = width - step * (points.size() - 1);
		Float lastX = null, lastY = null;
		for (int value : points) {
			float y = height - height * value / 100f;
			if (lastX != null) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			lastX = x;
			lastY = y;
			x += step;
		}
	}
}
