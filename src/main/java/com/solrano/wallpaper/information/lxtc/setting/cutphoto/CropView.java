/*
 * The constructor sets a centred frame of the largest size with the given proportions. onDraw
 * recomputes a fit-to-view scale and offset on every draw. onTouchEvent turns finger movement into
 * picture pixels through that scale, and moveCrop then clamps it.
 */
package com.solrano.wallpaper.information.lxtc.setting.cutphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture fitted to the view, darkened outside the crop frame. The frame is kept in
 * the picture's own pixels, with the given proportions, and a drag moves it within the picture.
 */
class CropView extends View {
	private final Bitmap bitmap;
	private final Rect crop = new Rect();
	private final Paint shade = new Paint();
	private final Paint frame = new Paint();
	private float scale = 1f;
	private float left;
	private float top;
	private float lastX;
	private float lastY;

	CropView(Context context, Bitmap bitmap, int aspectWidth, int aspectHeight) {
		super(context);
		this.bitmap = bitmap;
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		int cw = bw;
		// Tries full width first. For a 1000 by 800 picture and 1080 by 1920 proportions, ch is
		// 1778, which is too tall, so ch becomes 800 and cw 450, giving the frame 275,0 to
		// 725,800.
		int ch = Math.round(bw * (float) aspectHeight / aspectWidth);
		if (ch > bh) {
			ch = bh;
			cw = Math.min(bw, Math.round(bh * (float) aspectWidth / aspectHeight));
		}
		crop.set((bw - cw) / 2, (bh - ch) / 2, (bw - cw) / 2 + cw, (bh - ch) / 2 + ch);
		shade.setColor(0x99000000);
		frame.setColor(0xffffffff);
		frame.setStyle(Paint.Style.STROKE);
		frame.setStrokeWidth(2);
	}

	Rect getCropRect() {
		// Returns a copy, so a caller cannot move the frame except through moveCrop.
		return new Rect(crop);
	}

	/** Moves the frame by dx, dy picture pixels, keeping it inside the picture. */
	void moveCrop(int dx, int dy) {
		// With the frame at 275 to 725 in a 1000-wide picture, dx 400 is cut to 275 and dx -400 to
		// -275.
		dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
		dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
		crop.offset(dx, dy);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		left = (getWidth() - bitmap.getWidth() * scale) / 2;
		top = (getHeight() - bitmap.getHeight() * scale) / 2;
		RectF picture = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
		canvas.drawBitmap(bitmap, null, picture, null);
		RectF f = new RectF(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale);
		// Shades four strips around the frame: top and bottom at full width, left and right only
		// between them, so no area is shaded twice.
		canvas.drawRect(picture.left, picture.top, picture.right, f.top, shade);
		canvas.drawRect(picture.left, f.bottom, picture.right, picture.bottom, shade);
		canvas.drawRect(picture.left, f.top, f.left, f.bottom, shade);
		canvas.drawRect(f.right, f.top, picture.right, f.bottom, shade);
		canvas.drawRect(f, frame);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
			moveCrop(Math.round((event.getX() - lastX) / scale), Math.round((event.getY() - lastY) / scale));
		}
		// Stored on every event, including down, so the first move is measured from where the
		// finger landed.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
