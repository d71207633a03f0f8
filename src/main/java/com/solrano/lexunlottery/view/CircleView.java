/*
 * Spins a bitmap on a background thread and brings it to rest on a chosen segment. run adds 15,
 * 10, 5 or 3 degrees to rotation every 50 ms, taking smaller steps as the gap to stopAngle
 * shrinks. onDraw reads rotation on the UI thread. Once rotation reaches stopAngle, run pauses
 * itself, clears the target and calls the listener's onStop2.
 */
package com.solrano.lexunlottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.widget.ImageView;

/**
 * Rotating wheel image driven by its own thread, started in the constructor; the thread runs until
 * setStopped(true). The flags other threads set are volatile, so the turning thread sees them.
 */
public class CircleView extends ImageView implements Runnable {
	private Bitmap image;
	private volatile boolean stopped = false;
	private boolean hasImage = false;
	/**
	 * Starts true, so the thread only loops idle until setStopRoter(false) lets the wheel turn.
	 */
	private volatile boolean paused = true;
	float rotation = 0;
	Matrix matrix = new Matrix();
	int segments = 6;
	/**
	 * Extra full turns added to every stop target; reset restores the default of 8.
	 */
	int circleCount = 8;
	/**
	 * 0 means no target is set, and run then keeps turning at the largest step.
	 */
	volatile float stopAngle = 0;
	int viewWidth = 0;

	Context context;


	public CircleView(Context context, int width, int segments) {
		super(context);
		this.context = context;
		this.viewWidth = width;
		this.segments = segments;
		new Thread(this).start();
	}

	public void reset() {
		rotation = 0;
		circleCount = 8;
		this.postInvalidate();
	}

	// Target rotation: the configured number of full turns plus the offset to the requested segment
	void computeStopAngle(int index) {
		float targetAng = getAngleForIndex(index);
		float currentAng = getCurrentRoter();
		// With 6 segments and index 3, targetAng is 240; from rotation 100 this gives 100 + 2880 +
		// 360 - (100 - 240) = 3480, which is 240 mod 360.
		stopAngle = rotation + circleCount * 360 + 360
				- (currentAng - targetAng);
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	float getAngleForIndex(int index) {
		// Index is 1-based: with 6 segments, index 1 gives 360 and index 2 gives 300.
		float angle = 360 - (float) (360.0 / segments) * (index - 1);
		return angle;
	}

	public boolean isPaused() {
		return paused;
	}

	float getCurrentRoter() {
		// rotation only grows from 0, so the remainder stays in 0 to 359.
		float rotater = rotation % 360;
		return rotater;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		matrix.reset();
		canvas.drawColor(0);
		if (hasImage == true) {
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			// Centres the bitmap horizontally in the view width and pins it to the top edge before
			// rotating it about its own centre.
			matrix.setTranslate(viewWidth / 2 - image.getWidth() / 2, 0);
			matrix.preRotate(rotation, image.getWidth() / 2,
					image.getHeight() / 2);
			canvas.drawBitmap(image, matrix, p);
		}
	}

	public void run() {
		int t = 50;
		try {
			while (stopped == false) {
				if (isPaused() == false) {
					// Slow down step by step as the stop angle comes closer
					if (stopAngle == 0 || rotation < stopAngle) {
						// Step sizes by remaining gap: under 50 takes 3, under 100 takes 5, under
						// 360 takes 10, otherwise 15.
						if (stopAngle - rotation < 50) {
							rotation += 3;
							setRotate_degree(rotation);
						} else if (stopAngle - rotation < 100) {
							rotation += 5;
							setRotate_degree(rotation);
						} else if (stopAngle - rotation < 360) {
							rotation += 10;
							setRotate_degree(rotation);
						} else {
							rotation += 15;
							setRotate_degree(rotation);
						}
						this.postInvalidate();
						Thread.sleep(t);
					} else {
						// Pausing here leaves rotation at its end value, so the next
						// computeStopAngle measures from where the wheel stopped.
						setStopRoter(true);
						stopAngle = 0;
						if (animListener != null) {
							animListener.onStop2();
						}
						// While paused, the loop keeps rechecking the flags until it is unpaused
						// or stopped.
						continue;
					}
				}
			}
			Log.e("circleView", "circleView  旋转线程停止===============");
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	StopListener animListener;

	public void setAinmListerner(StopListener stopAnimListener) {
		this.animListener = stopAnimListener;
	}

	public void setCircleCount(int circleCount) {
		this.circleCount = circleCount;
	}

	public void setImage(Bitmap image) {
		this.image = image;
		hasImage = true;
	}

	public void setRotate_degree(float rotate_degree) {
		this.rotation = rotate_degree;
	}

	public void setStopPlace(int index) {
		computeStopAngle(index);
	}

	public void setStopRoter(boolean isStopped) {
		this.paused = isStopped;
	}
}
