/*
 * Shows an image-loader bitmap as a rounded thumbnail for a received attachment, and falls back to
 * a placeholder resource when rounding yields nothing.
 */
package com.solrano.message.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.solrano.message.util.BitmapUtil;
import com.solrano.parts.DrawableResources;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 附件缩略图刷新处理
 */
class AttachImageLoadListener implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {

	final MessageAttachReceiveItem parent;
	
	AttachImageLoadListener(
			MessageAttachReceiveItem parent) {
		this.parent = parent;
	}
	
	@Override
	public void display(Bitmap bitmap,
			com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom from) {
		try {

			if (imageAware != null) {
				View view = imageAware.getWrappedView();

				// When there is no wrapped view, the raw bitmap goes straight to the aware.
				if (view == null) {
					imageAware.setImageBitmap(bitmap);
				} else {
					Bitmap inBitmap = null;
					if (bitmap != null && view instanceof ImageView) {
						// Rounding is tried only for a non-null bitmap in an ImageView. On success
						// the rounded copy is shown and the method returns before the fallback
						// below.
						inBitmap = BitmapUtil.createRoundedBitmap(bitmap, (ImageView) view, 18);
						if (inBitmap != null) {
							((ImageView) view).setImageBitmap(inBitmap);
							return;
						}
					}

					/**
					 * 没有得到圆角图片时，显示默认图片
					 */

					if (view instanceof ImageView) {
						((ImageView) view)
								.setImageResource(DrawableResources.messager_icon70_receive_image_before);
					} else {
						// Views that are not ImageViews never get the placeholder; they receive
						// the unrounded bitmap, which may be null.
						imageAware.setImageBitmap(bitmap);
					}

				}

			}

			return;

			
		} catch (Exception e) {
			
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			
			e.printStackTrace();
		}
	}

}
