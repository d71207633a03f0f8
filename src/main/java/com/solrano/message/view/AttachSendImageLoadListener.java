/*
 * Universal Image Loader displayer for sent-image thumbnails. A non-null bitmap shown in an
 * ImageView is replaced by a rounded copy from BitmapUtil, built with the argument 18. When that
 * copy is null, or the bitmap itself is null, a fixed placeholder resource is shown instead.
 */
package com.solrano.message.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.solrano.message.util.BitmapUtil;
import com.solrano.parts.DrawableResources;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

class AttachSendImageLoadListener implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
	final MessageAttachSendItem item;
	AttachSendImageLoadListener(MessageAttachSendItem item) {
		this.item = item;
	}

	public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware, LoadedFrom loadedfrom) {
		if (imageAware != null) {
			try {
				View view = imageAware.getWrappedView();
				// With no wrapped view, the bitmap goes to the ImageAware unchanged.
				if(view==null)
				{
					imageAware.setImageBitmap(bitmap);
					return ;
				}
				if (view != null && (view instanceof ImageView) && bitmap != null) {
				ImageView imageview=(ImageView) view;
					Bitmap b = BitmapUtil.createRoundedBitmap(bitmap,(ImageView)view,18);
					if (b != null) {
						imageview.setImageBitmap(b);
						return;
					}
				}
				
				if(view instanceof ImageView)
				{
					((ImageView) view).setImageResource(DrawableResources.messager_icon70_send_image_before);
				}
				else {
					imageAware.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				// OutOfMemoryError is an Error and not an Exception, so it needs its own clause;
				// the view keeps whatever it already showed.
				e.printStackTrace();
			}
		}
	}
}
