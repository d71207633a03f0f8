/*
 * Static helpers for an image cache on external storage, plus an image fade-in and a network
 * check. trimCache measures the cache folder with getDirSize and deletes files older than a
 * cutoff, oldest first, using FileTimeComparator. If getFreeSpace then reports less than the
 * required bytes, it deletes more old files until enough space is free. Every method prints and
 * swallows its exceptions, so callers get no failure signal.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 缓存操作类
 * 
 */
public class CacheUtils {
	/** 头像缓存名称 */
	public static String avatarDirName = "user_avatar";
	private static int[] sizeBuffer = new int[2];
	private static int lastKnownIndex = -1;
	private static int cachedFreeSpace = -1;
	/** 全屏点亮屏幕设置的键 */
	public static String screenLightKey = "ALL_ACT_SCREEM_LIGHT";
	/**
	 * Sorts files oldest first, so the deletion loops in trimCache reach the oldest files first.
	 */
	static Comparator<File> fileComparator = new FileTimeComparator();
	
	
	/**
	 * 获取sd卡剩余空间(Byte)
	 */
	public static float getFreeSpace() {
		// Multiplies available blocks by block size, in bytes, and stores the product in a float.
		// For example, 1000 blocks of 4096 bytes gives 4096000. A blank path or any exception
		// gives 0, which trimCache reads as no free space.
		float freeSpace = 0;
		try {
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			if (sdcard != null && !"".equals(sdcard.trim())) {
				StatFs statfs = new StatFs(sdcard);
				long blocksize = statfs.getBlockSize();
				long blocks = statfs.getAvailableBlocks();
				freeSpace = blocks * blocksize;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return freeSpace;
	}
	
	
	
	/**
	 * Adds up only the files directly in dir and does not descend into subfolders; an unreadable
	 * folder, where listFiles returns null, counts as 0.
	 */
	public static long getDirSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (!files[i].isDirectory()) {
					size = size + files[i].length();
				}
			}
		}
		return size;
	}
	
	
	/**
	 * trimCache:
	 *
	 * @param freeSpace :最低剩余空间
	 * @param totalSize :目录最大大小
	 * @param date:最低保留日期
	 */
	@SuppressLint("NewApi")
	public static void trimCache(int freeSpace,int totalSize,long date) {
		try {
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			String path = sdcard + "/solrano/htc/.cache/";
			File dir = new File(path);
			if(dir == null){
				return;
			}
			if(!dir.exists()){
				return;
			}
			
			long size = 0;
			int lastListSize=0;
			int tryCount=0;
			// Makes up to 10 passes. Each pass measures the folder again and stops once it is
			// below totalSize. A size of 0 or less ends the whole method, skipping the free-space
			// step.
			while(tryCount<10){
				//扫描最多10次
				try {
					size = getDirSize(dir);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if(size<=0){
					return;
				}
				if(size<totalSize){
					break;
				}
				try {
					File[] files = dir.listFiles();
					if(files==null){
						break;
					}
					// On the first pass, and whenever the file count changed since the last pass,
					// the method sorts and deletes again. An unchanged count means the previous
					// pass removed nothing, so the loop stops.
					if(lastListSize==0 || lastListSize!=files.length){
						lastListSize=files.length;
						Arrays.sort(files,fileComparator);
						// Only the 50 oldest entries are considered per pass, with folders counted
						// but never deleted, so this phase removes at most 500 files.
						for(int i = 0;i<files.length&&i < 50;i++){
							if(!files[i].isDirectory()){
								if(files[i].lastModified() < date){
									files[i].delete();
									System.out.println("删除缓存sdcard中的图片---"+files[i].getAbsolutePath());
								}
							}
						}
					}else{
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				tryCount++;
			}
			// Walks every entry oldest first, deleting those older than date. Because the list is
			// sorted, the first entry newer than date ends the walk, and so does free space
			// reaching the limit, which is checked again after each entry.
			if (getFreeSpace() < freeSpace) {
				//剩余空间不足
				File[] files = dir.listFiles();
				Arrays.sort(files,fileComparator);
				for(int i = 0;i<files.length;i++){
					if(!files[i].isDirectory()){
						if(files[i].lastModified()<date){
							files[i].delete();
							System.out.println("删除缓存sdcard中的图片---"+files[i].getAbsolutePath());
						}
					}
					if(files[i].lastModified() > date || getFreeSpace() >= freeSpace){
						break;
					}
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@SuppressLint("NewApi")
	public static void showImageWithAnimation(ImageView img,Bitmap bmp){
		if(bmp==null){
			return;
		}
		try {
			// Above API level 11, property animators fade alpha from 0 to 1 and scale from 0.9 to
			// 1.0 together over 600 ms. Otherwise a view animation only scales, over 300 ms. A
			// null bitmap returns earlier and leaves the old image in place.
			if(Build.VERSION.SDK_INT>11){
				AnimatorSet set = new AnimatorSet();
				//透明度从0变化到1，缩放从0.9变化到1.0
				ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(img, "alpha",  
						 0, 1);  
				ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(img, "scaleX",  
						0.9f, 1.0f);
				ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(img, "scaleY",  
						0.9f, 1.0f);
				
				
				set.playTogether(alphaAnim,scaleXAnim,scaleYAnim);
				set.setDuration(600).start();
			}else{
				Animation am = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f);
				am.setDuration(300);
				img.startAnimation(am);
			}
			img.setImageBitmap(bmp);
		} catch (Exception e) {
			e.printStackTrace();
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 是否有可用网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {

		boolean connected = false;
		if (context == null) {
			connected = false;
		} else {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm != null) {
					NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
					// A null context, a missing service or any exception gives false. Otherwise an
					// active network must both report isConnected and be in the CONNECTED state.
					if (activeNetInfo != null && activeNetInfo.isConnected()
							&& activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
						connected = true;
					} else {
						connected = false;
					}
				}

			} catch (Exception e) {
				connected = false;
			}
		}

		return connected;
	}
}
