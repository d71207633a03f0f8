/*
 * Static helpers for files and storage: summing a directory tree's size, checking whether external
 * storage is mounted or an sdcard folder under /mnt or /storage has content, choosing a storage
 * path, measuring free space there, testing for a .gif suffix, scaling image sizes to a width
 * limit, and showing a tip dialog. getAvailableSize builds on getStoragePath. The other methods
 * stand alone and share no state. Several of them catch exceptions and return a fallback value
 * instead of throwing.
 */
package com.solrano.lexungallery.util;

import android.app.Activity;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.solrano.lexungallery.customerview.TipDialog;

import java.io.File;

public class StorageUtil { 
    static long bytesCounted = 0;
    /** 
     * 该方法一般用于获取文件或者文件夹占用的大小。 
     * 该方法在文件数量巨大的情况下不建议使用 
     */  
    public static long getDirSize(File file){
        // Recurses into subdirectories and adds up file lengths. A null listing, which listFiles
        // returns for a non-directory or an unreadable one, adds zero. An exception or
        // OutOfMemoryError ends the scan at that level and keeps the sum gathered so far.
        long size=0;
        try {
        	File flist[] = file.listFiles();  
            if(null != flist) {
            	for (int i = 0; i < flist.length; i++) {  
        			if (flist[i].isDirectory()) {  
        				size += getDirSize(flist[i]);  
        			} else {  
        				size += flist[i].length();  
        			}  
        		}
            }
        }catch(Exception e){
        }catch(OutOfMemoryError o){
        }
		return size;  
    } 
    
    /**
	 * 给主窗口提示
	 */
	public static void showMessageDialog(Activity context, String message) {
		// Returns early for a missing or finishing activity, so no dialog is attached to a window
		// that is going away. Any exception from building or showing the dialog is swallowed.
		try {
			if (context == null || context.isFinishing()) {
				return;
			}
			TipDialog dialog = new TipDialog(context, message);
			dialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 内卡、外卡是否存在
	 */
	public static boolean hasExternalStorage() {
		try {
			// A mounted primary storage state answers true at once. Otherwise the root directory
			// is scanned for mnt and storage entries, which serve as fallbacks.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File file = new File(File.separator);
				File[] folders = file.listFiles();
				File mntFile = null;
				File flashFile = null;
				for (File folder : folders) {
					if (folder != null) {
						if (folder.getAbsolutePath().toLowerCase()
								.contains(File.separator + "mnt")) {
							mntFile = new File(File.separator + "mnt");
						}
						if (folder.getAbsolutePath().toLowerCase()
								.contains(File.separator + "storage")) {
							flashFile = new File(File.separator + "storage");
						}
					}
				}
				// 存在mnt文件夹，查找sdcard目录
				if (mntFile != null && mntFile.exists()) {
					File mntFiles[] = mntFile.listFiles();
					boolean sdfolderExists = false;
					if (mntFiles != null && mntFiles.length > 0) {
						for (File temp : mntFiles) {
							if (temp != null) {
								// A child counts only if its path contains sdcard and it lists at
								// least one entry, so an empty mount point reads as absent.
								if (temp.getAbsolutePath().toLowerCase()
										.contains("sdcard")) {
									File[] list = temp.listFiles();
									if (list != null && list.length > 0) {
										sdfolderExists = true;
										break;
									}
								}
							}
						}
						// A non-empty /mnt listing decides the answer here, so /storage is checked
						// only when /mnt is absent or lists nothing.
						if (sdfolderExists) {
							return true;
						} else {
							return false;
						}
					}
				}
				// 存在storage文件夹，查找sdcard目录
				if (flashFile != null && flashFile.exists()) {
					File flashFiles[] = flashFile.listFiles();
					boolean sdfolderExists = false;
					if (flashFiles != null && flashFiles.length > 0) {
						for (File temp : flashFiles) {
							if (temp != null) {
								if (temp.getAbsolutePath().toLowerCase()
										.contains("sdcard")) {
									File[] list = temp.listFiles();
									if (list != null && list.length > 0) {
										sdfolderExists = true;
										break;
									}
								}
							}
						}
						if (sdfolderExists) {
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Matches only a lowercase .gif suffix, so a path ending in .GIF returns false. A null or
	 * empty path also returns false.
	 */
	public static boolean isGifFile(String path){
		boolean isGif = false;
		if(!TextUtils.isEmpty(path)){
  			if(path.endsWith(".gif")){
  				isGif = true;
  			}
		}
		return isGif;
	}

	/**
	 * Returns {width, height}. A zero dimension yields {-1, -1}. A width of at least half of
	 * maxWidth targets maxWidth, a width between a third and a half targets 70% of it, and a width
	 * between a quarter and a third targets 60%. The height is scaled by the same ratio. The
	 * target is used only when it is wider than the original; otherwise the original size comes
	 * back.
	 */
	public static int[] computeScaledSize(int originWidth, int originHeight, int maxWidth, int maxWithoutExpandSize) {
		int retWidth = -1;
		int retHeight = -2;
		if ((originHeight == 0) || (originWidth == 0)) {
			return new int[] { -1, -1 };
		}
		if (originWidth >= maxWidth / 2) {
			retWidth = (maxWidth - 0);
			if (retWidth > originWidth) {
				retHeight = (int) ((double) retWidth / originWidth * originHeight);
			} else {
				retHeight = -2;
				retWidth = -1;
			}
		} else if ((originWidth >= maxWidth / 3) && (originWidth <= maxWidth / 2)) {
			retWidth = (int) ((maxWidth * 0.7D) - 0);
			if (retWidth > originWidth) {
				retHeight = (int) ((double) retWidth / originWidth * originHeight);
			} else {
				retHeight = -2;
				retWidth = -1;
			}
		} else if ((originWidth >= maxWidth / 4) && (originWidth <= maxWidth / 3)) {
			retWidth = (int) ((maxWidth * 0.6D) - 0);
			if (retWidth > originWidth) {
				retHeight = (int) ((double) retWidth / originWidth * originHeight);
			} else {
				retHeight = -2;
				retWidth = -1;
			}
		}
		// -1 and -2 are the "no scaling" markers. They remain when the width is below a quarter of
		// maxWidth, so small images keep their size.
		if ((retWidth == -1) || (retHeight == -2)) {
			return new int[] { originWidth, originHeight };
		}
		return new int[] { retWidth, retHeight };
	}
	
	/**
	 * 获取存储路径
	 */
	public static String getStoragePath() {
		String path = null;
		String sdSideDir = null;
		try {
			// The primary external storage path is returned whenever it is non-empty. The root
			// scan for sdcard folders under /mnt and /storage runs only when that path is empty.
			sdSideDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			if (sdSideDir != null && sdSideDir.length() > 0) {
				return sdSideDir;
			}
			File file = new File(File.separator);
			File[] folders = file.listFiles();
			File mntFile = null;
			File flashFile = null;
			for (File folder : folders) {
				if (folder != null) {
					if (folder.getAbsolutePath().toLowerCase().contains(File.separator + "mnt")) {
						mntFile = folder;
					}
					if (folder.getAbsolutePath().toLowerCase().contains(File.separator + "storage")) {
						flashFile = folder;
					}
				}
			}
			path = "";
			// 存在mnt文件夹，获取外置sd卡路径
			if (mntFile != null && mntFile.exists()) {
				File mntFiles[] = mntFile.listFiles();
				if (mntFiles != null && mntFiles.length > 0) {
					for (File temp : mntFiles) {
						if (temp == null) {
							continue;
						}
						String tempPath = temp.getAbsolutePath();
						if (tempPath == null || tempPath.length() <= 0) {
							continue;
						}
						if (tempPath.toLowerCase().contains("sdcard")) {
							// 判断磁盘是否存在
							boolean exist = temp.isDirectory() && temp.listFiles().length > 0;
							if (exist && temp.getAbsolutePath().length() < path.length()) {
								if (path.length() <= 0) {
									path = temp.getAbsolutePath();
								} else {
									path = temp.getAbsolutePath();
								}
							}
						}
					}
				}
			}
			// 存在storage文件夹，获取外置sd卡路径
			if ("".equals(path)) {
				if (flashFile != null && flashFile.exists()) {
					File flashFiles[] = flashFile.listFiles();
					if (flashFiles != null && flashFiles.length > 0) {
						for (File temp : flashFiles) {
							if (temp == null) {
								continue;
							}
							String tempPath = temp.getAbsolutePath();
							if (tempPath == null || tempPath.length() <= 0) {
								continue;
							}
							if (tempPath.toLowerCase().contains("sdcard")) {
								// 判断磁盘是否存在
								boolean exist = temp.isDirectory() && temp.listFiles().length > 0;
								if (exist && temp.getAbsolutePath().length() < path.length()) {
									if (path.length() <= 0) {
										path = temp.getAbsolutePath();
									} else {
										path = temp.getAbsolutePath();
									}
								}
							}
						}
					}
				}
			}
			// If neither scan picked a path, the primary directory path is returned as it was
			// read.
			if ("".equals(path)) {
				return sdSideDir;
			}
		} catch (Exception e) {
			// On an exception, the primary path is returned; it is still null if the failure came
			// before it was read.
			path = sdSideDir;
			e.printStackTrace();
		}
		return path;
	}
	
	/**
	 * 获取sd卡剩余大小
	 */
	public static float getAvailableSize() {
		// Free bytes on the chosen path, computed as available blocks times block size. A null or
		// blank path yields 0.
		String path = getStoragePath();
		if(path == null || "".equals(path.trim())) {
			return 0;
		} else {
			float totalSize = 0;
			StatFs statfs = new StatFs(path);
			// 获取block的SIZE
			long blocSize = statfs.getBlockSize();
			// 空闲的Block的数量
			long availaBlock = statfs.getAvailableBlocks();
			// 返回字节大小值
			totalSize = availaBlock * blocSize;
			return totalSize;
		}
	}
}
