/*
 * Combines a list of glyph bitmaps into one white bitmap, flowing them left to right and wrapping
 * lines like text, then paints that bitmap. refresh builds a new showBitmap at the view's size;
 * before layout it uses the screen width and a third of the screen height. onDraw compares the
 * list size with shownCount and refreshes when they differ, so glyphs added to the shared list
 * appear on the next redraw.
 */
package com.solrano.message.ex.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Shows the handwritten glyphs of the shared list one after another, in lines, on white;
 * showBitmap is the picture that is sent.
 */
public class FingerShowView extends View {
	/** 显示的合成图 */
	Bitmap showBitmap;
	private List<Bitmap> dataBitmaps;
	/**
	 * −1 means nothing has been laid out yet, so the first onDraw with any list, even an empty
	 * one, refreshes.
	 */
	private int shownCount = -1;

	public FingerShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDataBitmaps(List<Bitmap> bitmaps) {
		this.dataBitmaps = bitmaps;
		refresh();
	}

	/** Lays the glyphs out again and redraws. */
	public void refresh() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels / 3;
		showBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(showBitmap);
		canvas.drawColor(Color.WHITE);
		int x = 0, y = 0, lineHeight = 0;
		if (dataBitmaps != null) {
			for (Bitmap glyph : dataBitmaps) {
				// Wraps only when the line already holds a glyph, so a glyph wider than the view
				// still gets a line of its own. The next line starts below the tallest glyph of
				// the line just ended. For example, with width 300 and 120 px glyphs, two fit per
				// line and the third wraps.
				if (x > 0 && x + glyph.getWidth() > width) {
					x = 0;
					y += lineHeight;
					lineHeight = 0;
				}
				canvas.drawBitmap(glyph, x, y, null);
				x += glyph.getWidth();
				lineHeight = Math.max(lineHeight, glyph.getHeight());
			}
			shownCount = dataBitmaps.size();
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dataBitmaps != null && dataBitmaps.size() != shownCount) {
			refresh();
		}
		if (showBitmap != null) {
			canvas.drawBitmap(showBitmap, 0, 0, null);
		}
	}
}
