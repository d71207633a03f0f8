/*
 * Applies one finished icon load to a list row, running on the thread the handler was created on.
 * Each handler holds the row's views, category, file name and path as they were when loadIcon ran.
 * handleMessage takes the loaded object from msg.obj and drops it if the image view's tag is 0.
 * Otherwise it shows the APK icon and app name or the thumbnail. If nothing was loaded it shows a
 * category default image, and for music and video also the formatted file size.
 */
package com.solrano.sendtopic.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.sendtopic.bean.ApkInfo;
import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;
import com.solrano.sendtopic.face.FileUtils;

import java.io.File;

class IconLoadHandler extends Handler {
	IconLoadHandler( AsyncIconLoader ill ,
			 ImageView imgV 
			,	FileCategory ctag
			, TextView title
			,  String fname
			, TextView sizeText 
			, String filePath
			){
		this.iconLoader = ill;
		this.imageView = imgV;
		this.category = 	ctag;
		this.titleView = title;
		this.fileName = fname;
		this.sizeView = sizeText;
		this.filePath = filePath;
	}
	final AsyncIconLoader iconLoader;
	private final ImageView imageView;
	private final FileCategory category;
	private final 	TextView titleView;
	private final String fileName;
	private final TextView sizeView;
	private final String filePath;
	
	@Override
	public void handleMessage(Message msg) {
		// a tag of 0 marks a view whose result is no longer wanted
		try{
			// getTag returns Object, so the instanceof test keeps the cast from failing when the
			// tag holds a path string.
			if( imageView.getTag() instanceof Integer  ){
				Integer iim = (Integer) imageView.getTag();
				if( iim != null && iim == 0 ){
					 return;
				}
			}
		}catch( Exception e ){
			e.printStackTrace();
		}	if (category == FileCategory.Apk) {
			ApkInfo obj = (ApkInfo) msg.obj;
			if (obj != null && obj.icon != null ) {
				// The tag must equal the loaded path, so a view that was rebound to another file
				// meanwhile keeps its new content. A null result or icon skips this check and sets
				// the default image.
				if( !obj.path.equals( imageView.getTag()) ){
					return ;
				}
				imageView.setImageDrawable(obj.icon); // 显示加载的图片
				if (obj.appName != null) {
					if(titleView != null ){
						titleView.setText(obj.appName);
					}
					Log.e("ApkInfo", obj.appName);
				} else {
					if(titleView!= null ){
						titleView.setText(fileName);
					}
					Log.e("ApkInfo  null", "title.setText( filename )" + fileName);
				}
			} else {
				if (titleView != null) {
					titleView.setText(fileName);
				}
				imageView
						.setImageResource(DrawableResources.format_ico128_apk_img);
			}
			// The size text is hidden for APK rows in every branch.
			iconLoader.setTextVisibility(sizeView, TextView.GONE, null);
		} else {
			Bitmap obj = (Bitmap) msg.obj;
			if (category == FileCategory.Music) {
				if (obj != null) {
					imageView.setImageBitmap((Bitmap) obj); // 显示加载的图片
					iconLoader.setTextVisibility(sizeView,TextView.GONE, null);
				} else {
					imageView
							.setImageResource(DrawableResources.format_ico128_music_img);
					// Without a thumbnail the size is shown instead, read from the file when the
					// message is handled; for a missing file File.length gives 0.
					iconLoader.setTextVisibility(sizeView, TextView.VISIBLE,
							FileUtils.formatFileSize(new File(filePath).length()));
				}
			} else if (category == FileCategory.Video) {
				if (obj != null) {
					imageView.setImageBitmap((Bitmap) obj); // 显示加载的图片
					iconLoader.setTextVisibility(sizeView, TextView.GONE, null);
				} else {
					imageView
							.setImageResource(DrawableResources.format_ico128_video_img);
					iconLoader.setTextVisibility(sizeView, TextView.VISIBLE,
							FileUtils.formatFileSize(new File(filePath).length()));
				}
			} else if (category == FileCategory.Picture) {
				// Picture rows never change the size text.
				if (obj != null) {
					imageView.setImageBitmap((Bitmap) obj); // 显示加载的图片
				} else {
					imageView
							.setImageResource(DrawableResources.format_ico128_picture_img);
				}
			}
		}
	}
}
