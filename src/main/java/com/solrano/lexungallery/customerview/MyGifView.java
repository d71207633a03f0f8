/*
 * View that plays an animated Movie by choosing the frame from elapsed uptime in every onDraw,
 * then invalidating itself so drawing repeats. The movie is set through one of three setMovie
 * overloads. An exception while decoding is printed and leaves the previous movie in place.
 * drawFrame enlarges movies narrower than the screen width read at construction and positions them
 * on screen.
 */
package com.solrano.lexungallery.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.InputStream;

public class MyGifView extends View {
	private Movie movie;
	private long startTime;
	private Context context;
	/**
	 * Fallback size, kept when reading the display fails.
	 */
	private int screenWidth = 480;
	private int screenHeight = 800;

	/**
	 * 读取屏幕的宽和高
	 */
	private void initScreenSize(Context context) {
		try {
			Display display = ((WindowManager) context.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// These give the whole display's size in pixels, not this view's size.
			this.screenWidth = display.getWidth();
			this.screenHeight = display.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	public MyGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initScreenSize(this.context);
	}

	public MyGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initScreenSize(this.context);
	}

	/**
	 * Picks a target width from the movie width compared with the screen width. At least half gets
	 * the full width, a third to a half gets 70%, and a quarter to a third gets 60%. Narrower
	 * movies stay unscaled. A target is used only when it is larger than the movie, with height
	 * following the aspect ratio; width -1 with height -2 marks the unscaled case. E.g. on a 480
	 * px screen a 200x100 movie lies between 160 and 240, so it becomes 336x168.
	 */
	private void drawFrame(Canvas canvas) {
		if (movie == null || canvas == null) {
			return;
		}
		int ww = movie.width();
		int hh = movie.height();
		int maxWidth = this.screenWidth; // 最大的宽度限制
		int maxHeight = this.screenHeight; // 最大的高度限制 -2代表高度没有变动
		int width = -1;
		int height = -2;
		if (ww >= maxWidth / 2) {
			width = maxWidth - 0; // 宽度-1代表宽度没变
			if (width > ww) { // 如果指定的宽度大于原宽度，按比例计算高度
				height = (int) (((double) width / (double) ww) * hh);
			} else {
				width = -1;
				height = -2;
			}
		} else if (ww < maxWidth / 2 && ww >= maxWidth / 3) {
			width = (int) (maxWidth * 0.7) - 0; // 宽度-1代表宽度没变
			if (width > ww) { // 如果指定的宽度大于原宽度，按比例计算高度
				height = (int) (((double) width / (double) ww) * hh);
			} else {
				width = -1;
				height = -2;
			}
		} else if (ww < maxWidth / 3 && ww >= maxWidth / 4) {
			width = (int) (maxWidth * 0.6) - 0; // 宽度-1代表宽度没变
			if (width > ww) { // 如果指定的宽度大于原宽度，按比例计算高度
				height = (int) (((double) width / (double) ww) * hh);
			} else {
				width = -1;
				height = -2;
			}
		}
		// 如果宽和高没有大变化，就直接显示
		if (width == -1 && height == -2) {
			// Unscaled movies are centred in this view's own bounds; invalidate schedules the next
			// frame.
			movie
					.draw(canvas, (this.getWidth() - ww) / 2, (this
							.getHeight() - hh) / 2);
			invalidate();
		} else {
			float sx = (float) width / (float) ww;
			float sy = (float) height / (float) hh;
			// The canvas is scaled, so the offsets below are divided by sx and sy to land at
			// screen-space positions.
			canvas.scale(sx, sy);
			// gif图片居中显示
			float y_movedis = (maxHeight - height) / 2 - 100;
			float x_moveDis = (maxWidth - width) / 2;
			y_movedis = (y_movedis >= 0 ? y_movedis : maxHeight - height);
			movie.draw(canvas, x_moveDis / sx, y_movedis / sy);
			invalidate();
		}
	}

	public Movie getMovie() {
		return movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			long now = SystemClock.uptimeMillis();
			// A startTime of 0 marks the first draw; playback time counts from then.
			if (startTime == 0) {
				startTime = now;
			}
			if (movie != null) {
				int duration = movie.duration();
				if (duration == 0) {
					// 默认显示时间为1秒
					duration = 1000;
				}
				// Elapsed time wraps by the duration so the animation loops; a movie reporting 0
				// is treated as 1000 ms, so relTime cycles through 0 to 999.
				int relTime = (int) ((now - startTime) % duration);
				movie.setTime(relTime);
				drawFrame(canvas);
			}
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	public void setMovie(Movie movie) {
		try {
			this.movie = movie;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	public void setMovie(InputStream is) {
		try {
			this.movie = Movie.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	public void setMovie(String url) {
		try {
			this.movie = Movie.decodeFile(url);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}
}
