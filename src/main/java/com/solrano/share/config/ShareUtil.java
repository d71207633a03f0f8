/*
 * Static helpers for the share managers: they convert between bitmaps and byte arrays, read string
 * meta-data from the app manifest, and build time-based ids.
 */
package com.solrano.share.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtil {	
	public static Bitmap bytesToBitmap(byte[] value) {
		Bitmap bmp=null;
		// An empty array gives null rather than a decode attempt.
		if(value.length!=0){
			 bmp=BitmapFactory.decodeByteArray(value, 0, value.length);
		}
		return bmp;
	}	
	
	/**
	 * Reads a manifest meta-data string and strips every "solrano-" occurrence, e.g. "solrano-123"
	 * gives "123".
	 */
	public static String getMetaString(Context context,String key){
		String value = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null) {
				// A missing meta-data Bundle throws inside the try, is caught, and leaves value
				// null.
				value = appInfo.metaData.getString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(value!=null){
			value=value.replace("solrano-", "");
		}
		return value;
	}
	
	/**
	 * 以当前时间构建请求ID
	 */
	public static String buildUniqueId(String identifier) {
		// For example, "req" gives "req" followed by the current milliseconds, while null gives
		// only the milliseconds.
		if (identifier == null) {
			return String.valueOf(System.currentTimeMillis());
		}

		return new StringBuilder(String.valueOf(identifier))
				.append(System.currentTimeMillis()).toString();
	}
	public static byte[] compressBitmap(Bitmap bitmap,boolean needreycle) {
		ByteArrayOutputStream baos=new  ByteArrayOutputStream();  
	  
		// PNG ignores the quality argument, so the output is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		// Recycling must come after compress, since a recycled bitmap can no longer be drawn or
		// compressed.
		if(needreycle) bitmap.recycle();//回收内存
		byte[] bytes=baos.toByteArray();	
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return bytes;
	}

}
