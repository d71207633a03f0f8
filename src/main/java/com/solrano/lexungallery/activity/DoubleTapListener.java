/*
 * Gesture listener for the gallery's detector. A double tap on an image page hides the control bar
 * and switches its zoom between the minimum and normal levels.
 */
package com.solrano.lexungallery.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solrano.lexungallery.customerview.MyImageView;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final PhotoDetilActivity owner;

	DoubleTapListener(PhotoDetilActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		View view = owner.gallery.getSelectedView();
		if (view instanceof MyImageView) {
			owner.controlBar.setVisibility(View.GONE);
			MyImageView imageView = (MyImageView) view;
			// Any scale above the minimum zooms back out to the minimum. At or below the minimum,
			// it zooms to the normal level.
			if (imageView.getScale() > imageView.getMiniZoom()) {
				imageView.zoomToCenter(imageView.getMiniZoom());
			} else {
				imageView.zoomToCenter(imageView.getNormalZoom());
			}
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}
}
