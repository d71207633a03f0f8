/*
 * Gives EditText one retry when append, measuring, pre-draw, a gravity change or setText throws
 * ArrayIndexOutOfBoundsException. For the first four, the current text is swapped for a plain
 * String copy of itself and the call is repeated; the retry sits outside the try, so a second
 * failure propagates.
 */
package com.solrano.parts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 捕捉了部分AndroidEdit特有的异常，避免程序闪退
 * 
 */
public class MyEditText extends EditText {

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyEditText(Context context) {
		super(context);
	}

	@Override
	public void append(CharSequence text, int start, int end) {
		try {
			super.append(text, start, end);
		} catch (ArrayIndexOutOfBoundsException e) {
			// Re-setting the text as a plain String replaces its spans before the same append is
			// tried again.
			setText(getText().toString());
			super.append(text, start, end);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (ArrayIndexOutOfBoundsException e) {
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onPreDraw() {
		try {
			return super.onPreDraw();
		} catch (ArrayIndexOutOfBoundsException e) {
			setText(getText().toString());
			return super.onPreDraw();
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (ArrayIndexOutOfBoundsException e) {
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			super.setText(text, type);
		} catch (ArrayIndexOutOfBoundsException e) {
			// The single-argument setText comes back through this override, now with a String that
			// carries no spans.
			setText(text.toString());
		}
	}

}
