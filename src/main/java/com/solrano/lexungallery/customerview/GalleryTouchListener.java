/*
 * Touch listener that turns a two-finger drag on the gallery's selected MyImageView into a zoom.
 * On ACTION_DOWN it stores the image's scale and clears the reference spread. On each two-pointer
 * ACTION_MOVE it either takes the current spread as the reference or zooms relative to it. It
 * always returns false, so DetailGallery.onTouchEvent still receives every event.
 */
package com.solrano.lexungallery.customerview;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {
	final DetailGallery gallery;
	float startScale;
	float startDistance;

	GalleryTouchListener(DetailGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 判断当前显示的ImageView是否需要依靠Gallery也实现touch事件来来完成切换图片
		View item = gallery.getSelectedView();
		if (item instanceof MyImageView) {
			gallery.currentImageView = (MyImageView) item;
			// 如果是按下，那么我们将startDistance和startScale保存下来
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.startDistance = 0f;
				this.startScale = gallery.currentImageView.getScale();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// 如果是正在缩放
				if (event.getPointerCount() == 2) {
					gallery.isPinching = true;
					float x = event.getX(0) - event.getX(1);
					float y = event.getY(0) - event.getY(1);
					float currentDistance = (float) Math.sqrt(x * x + y * y);
					// 如果是开始的话，将distance保存下来
					if (this.startDistance == 0f) {
						this.startDistance = currentDistance;
					}
					// 开始缩放，首先计算偏移量
					else {
						// E.g. a start spread of 200 px, a current spread of 300 px and a
						// startScale of 1.5 zoom to 2.25. getX(1) + x equals getX(0), so the zoom
						// is centred on the first finger.
						float scale = currentDistance / this.startDistance;
						// 让图片根据偏移量
						gallery.currentImageView
								.zoomTo(this.startScale * scale, event.getX(1)
										+ x, event.getY(1) + y);
					}
				} else {
					gallery.isPinching = false;
				}
			}
		}

		return false;
	}
}
