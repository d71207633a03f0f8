/*
 * ImageView whose onDraw catches any Exception thrown while drawing, so a failing draw of the
 * current image skips that frame instead of propagating out of the draw pass.
 */
package com.solrano.lexungallery.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <p>绘制时捕获异常的ImageView</p>
 */
public class BaseImageView extends ImageView {
	
	public BaseImageView(Context context) {
		super(context);
	}
	
	public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
		}
	}
}
