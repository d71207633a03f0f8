/*
 * Image-load callback that shows a loaded bitmap in the FacePanel's noDownloadImage view. It does
 * so only while the URL still equals the current face type's img3, so a late load for another type
 * is dropped. Loader errors and exceptions are ignored.
 */
package com.solrano.sendtopic.face;

import android.graphics.Bitmap;

import com.solrano.sendtopic.cache.ImageLoadCallback;

class BitmapLoadCallback implements  ImageLoadCallback<Bitmap>{

	BitmapLoadCallback(FacePanel panel) {
		super();
		this.panel = panel;
	}

	final FacePanel panel;
	
	@Override
	public void onBitmapLoaded(String url, Bitmap pic) {				
		try {
			if(pic !=null){
				if (panel.noDownloadImage !=null && panel.currentType.img3.equals(url)) {
					panel.noDownloadImage.setImageBitmap(pic);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void onError(Error error) {
		
	}

	@Override
	public void onException(Exception e) {
		
	}

}
