/*
 * Fades each avatar in the first time its address finishes loading in this process, and shows
 * later loads of the same address without the fade.
 */
package com.solrano.message.friend.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 头像图片加载监听类
 */
public class FriendImageLoadingListener extends SimpleImageLoadingListener {

	/**
	 * Static, so the record of addresses already shown is shared by every listener and outlives
	 * one screen; the synchronized list lets loader threads add to it.
	 */
	static final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A failed or empty load leaves both the view and the record untouched.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// 每个地址只在第一次显示时淡入
			boolean firstDisplay=!displayedUrls.contains(imageUri);
			if(firstDisplay){
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
	
}
