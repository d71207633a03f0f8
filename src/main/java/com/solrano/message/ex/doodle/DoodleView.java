/*
 * Finger-drawing view: touch events build a smoothed path that onDraw shows live, and when the
 * finger lifts the path is painted into an offscreen bitmap and recorded as a stroke. Each stroke
 * keeps its own path and paint, so undo can rebuild the bitmap by replaying the remaining strokes
 * onto a blank one. Stroke colour and width come from the static strokeColor and strokeWidth, read
 * when a touch begins. The stroke lists are static, so every instance shares them, and they are
 * replaced whenever any instance is constructed.
 */
package com.solrano.message.ex.doodle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DoodleView extends View {
	
	private Bitmap bitmap;
	private Canvas canvas;
	private Paint bitmapPaint;
	private Paint strokePaint;
	private float lastX,lastY;
	private Path currentPath;
	private DoodleStroke currentStroke;
	private int width,height;
	
	public static int strokeColor = Color.parseColor("#011eff");
	public static int strokeWidth = 15;
	
	private static List<DoodleStroke> strokes;
	private static List<DoodleStroke> undoneStrokes;
	
	public DoodleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The backing bitmap is sized to the whole display, not to the view, and the context must
		// be an Activity for this cast to succeed.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		initCanvas(w, h);
	}
	
	public DoodleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		initCanvas(w, h);
	}

	public DoodleView(Context context, int width, int height) {
		super(context);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int w = dm.widthPixels;
		int h = dm.heightPixels;
		initCanvas(w, h);
	}
	
	private void moveTo(float x, float y) {
		currentPath.moveTo(x, y);
		lastX = x;
		lastY = y;
	}

	private void initCanvas(int w, int h) {
		this.width = w;
		this.height = h;
		// This ARGB_8888 bitmap holds every finished stroke; canvas draws into it, and onDraw
		// copies it to the screen.
		bitmap = Bitmap.createBitmap(this.width, this.height,
				Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(strokeColor);
		strokes = new ArrayList<DoodleStroke>();
		undoneStrokes = new ArrayList<DoodleStroke>();
	}
	
	/**
	 * Minimum movement in pixels along either axis before a MOVE event extends the path; a move of
	 * 3 in x and 2 in y from the last point is dropped.
	 */
	private static final float TOUCH_TOLERANCE = 4;
	private void quadTo(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(lastY - y);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// quadTo(x1, y1, x2, y2)：此方法画的是二次贝塞尔曲线，二次贝塞尔曲线就是有三个点，
			// 一开始那一个点，就是beginpoint开始的那一个点，后面(x1,y1)就是control point控制点，然后(x2,y2)就是中间那个点
			// 中间那个点我们手指不经过的 , 经过的的只有一个起始点和一个终点 , 这样控制点在中点，控制点的弧度不会落差太大
			// 就画出来了曲线也就相对平滑了
			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
		}
	}
	
	private void initPaint(){
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(strokeColor);
	}
	
	private void finishPath() {
		// The path ends at the last midpoint, so this straight segment carries it to the last
		// accepted touch point before it is baked into the bitmap.
		currentPath.lineTo(lastX, lastY);
		canvas.drawPath(currentPath, strokePaint);
		strokes.add(currentStroke);
		currentPath = null;
	}
	
	/**
	 * Returns -1 when there is nothing to undo and otherwise the number of strokes left; the last
	 * stroke moves to undoneStrokes and the rest are redrawn in order on a fresh bitmap.
	 */
	public int undo(){
		bitmap = Bitmap.createBitmap(width, height,
				Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		if (strokes == null || strokes.size() <= 0) {
			return -1;
		}
		DoodleStroke undoneStroke = strokes.get(strokes.size() -1);
		undoneStrokes.add(undoneStroke);
		strokes.remove(strokes.size() - 1);
		
		for(DoodleStroke doodleStroke : strokes){
			canvas.drawPath(doodleStroke.path, doodleStroke.paint);
		}
		invalidate();
		return strokes.size();
	}
	
	public boolean canUndo(){
		return strokes.size() > 0;
	}
	
	/**
	 * The next ACTION_DOWN replaces this paint through initPaint, so colour and width changes that
	 * last go through strokeColor and strokeWidth.
	 */
	public void setPaint(Paint paint){
		strokePaint = paint;
	}
	
	public Paint getPaint(){
		return strokePaint;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		if (currentPath != null) {
			canvas.drawPath(currentPath, strokePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Starting a stroke empties undoneStrokes, so strokes removed by undo are dropped from
			// it once drawing resumes.
			initPaint();
			undoneStrokes = new ArrayList<DoodleStroke>();
			currentPath = new Path();
			currentStroke = new DoodleStroke(this);
			currentStroke.path = currentPath;
			currentStroke.paint = strokePaint;
			moveTo(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			finishPath();
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			quadTo(x, y);
			invalidate();
			break;
		default:
			break;
		}
		// Returning true keeps the MOVE and UP events of this gesture coming to this view.
		return true;
	}
}
