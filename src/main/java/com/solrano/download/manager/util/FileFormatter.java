/*
 * Display and open helpers for download rows. Icons are chosen from the lower-cased text after the
 * last dot, checked against whole-string patterns in a fixed order, with download_other for
 * anything else. openFile and installApk hand a file uri to the system in an ACTION_VIEW intent
 * started in a new task.
 */
package com.solrano.download.manager.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.solrano.download.manager.DrawableIds;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 下载文件的显示和打开：名称截断、大小格式、按类型取图标、打开与安装
 */
public class FileFormatter {

	/**
	 * 名称超过 max 个字符时截断并加省略号
	 */
	public static String ellipsize(String name, int max) {
		if (name == null || name.length() <= max) {
			return name;
		}
		// The result is the first max characters plus three dots, so max 4 turns download.apk into
		// the seven characters down...
		return name.substring(0, max) + "...";
	}

	/**
	 * 字节数转成 B、KB、MB、GB，例如 1536 为 "1.50KB"
	 */
	public static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			// 3670016 bytes is under 1 GB, so it gives 3670016 / 1048576 = 3.5, shown as 3.50MB.
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	private static String extension(String name) {
		if (name == null) {
			return "";
		}
		int i = name.lastIndexOf('.');
		// archive.tar.gz gives gz, a name without a dot gives an empty string, and .bashrc gives
		// bashrc.
		return i == -1 ? "" : name.substring(i + 1).toLowerCase();
	}

	/**
	 * 按扩展名取文件类型图标
	 */
	public static int getFileIcon(String name) {
		String ext = extension(name);
		if (ext.equals("apk")) {
			return DrawableIds.download_apk;
		} else if (ext.matches("jpg|jpeg|png|gif|bmp")) {
			return DrawableIds.download_img;
		} else if (ext.matches("mp3|wma|wav|amr|ogg|m4a|mid")) {
			return DrawableIds.download_mp3;
		} else if (ext.matches("mp4|3gp|avi|rm|rmvb|flv|mkv|wmv")) {
			return DrawableIds.download_vedio;
		} else if (ext.matches("zip|rar|iso|tar|gz|7z")) {
			return DrawableIds.download_zip;
		} else if (ext.matches("txt|doc|docx|xls|xlsx|ppt|pdf|xml|htm|html|c|java")) {
			return DrawableIds.download_docfile;
		}
		return DrawableIds.download_other;
	}

	public static int getIconResId(String name) {
		return getFileIcon(name);
	}

	/**
	 * 取安装包自身的图标，读不出时返回 null
	 */
	public static Drawable getApkIcon(Context context, String path) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageArchiveInfo(path, 0);
			if (info == null || info.applicationInfo == null) {
				return null;
			}
			ApplicationInfo appInfo = info.applicationInfo;
			// Pointing both dirs at the archive lets loadIcon read the icon from that file rather
			// than from an installed package.
			appInfo.sourceDir = path;
			appInfo.publicSourceDir = path;
			return appInfo.loadIcon(pm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用系统中能打开此类文件的程序打开；文件不存在或没有程序能打开时返回 false
	 */
	public static boolean openFile(File file, Context context) {
		if (file == null || !file.exists()) {
			return false;
		}
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file.getName()));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no app takes the type, the method returns false instead of throwing.
			return false;
		}
		return true;
	}

	/**
	 * 把安装包交给系统安装程序
	 */
	public static void installApk(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
