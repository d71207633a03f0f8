/*
 * Image-loader callback that, once a bean's bitmap has loaded, passes it to its SingleLayoutAct in
 * a way chosen by the bean's type.
 */
package com.solrano.phoneacespecial;

import android.graphics.Bitmap;
import android.view.View;

import com.solrano.phoneacespecial.databean.ImageBean;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载完毕后 的动作通知
 * 
 */
class ImageLoadListener extends SimpleImageLoadingListener {
	final SingleLayoutAct activity;
	/** 图片信息 */
	private ImageBean imageBean;

	public ImageLoadListener(SingleLayoutAct activity,
			ImageBean imageBean) {
		this.activity = activity;
		this.imageBean = imageBean;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Type 1 goes to fitImageToWidth with the bean's ImageView and num, and types above 1 go
		// to setCompoundDrawable with its TextView; type 0 or less does nothing.
		if (imageBean.type == 1) {
			activity.fitImageToWidth(imageBean.imageView,
					loadedImage, imageBean.num);
		} else if (imageBean.type > 1) {
			activity.setCompoundDrawable(loadedImage,
					imageBean.textView, imageBean.type);
		}
	}
}
