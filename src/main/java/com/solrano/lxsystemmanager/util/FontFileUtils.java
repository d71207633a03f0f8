/*
 * Copies font files between a fonts folder on external storage and /system/fonts.
 * replaceSystemFont maps an integer type to one copy direction and target. It runs the copy
 * through a root shell script, except for type 4, which copies with FileCopier.
 * installDownloadedFont uses type 4 to back up the system fallback font into the fonts folder.
 */
package com.solrano.lxsystemmanager.util;

import android.os.Environment;

import com.solrano.lxsystemmanager.appmanager.PackageHelper;
import com.solrano.parts.util.FileCopier;

import java.io.File;

public class FontFileUtils {

	/**
	 * 将系统出厂字体备份到字体目录
	 */
	public static boolean installDownloadedFont() {
		boolean success = false;
		String fontsDirPath = getFontsDir();
		if (fontsDirPath != null) {
			// Type 4 copies /system/fonts/DroidSansFallback.ttf to defalt.ttf without root. That
			// file is then copied to the final backup name and deleted, so success means all three
			// steps worked.
			boolean ret1 = replaceSystemFont(fontsDirPath + "/" + "defalt.ttf", 4);
			if (ret1) {
				File srcFile = new File(fontsDirPath + "/" + "defalt.ttf");
				File dstFile = new File(fontsDirPath + "/" + "安卓手机出厂字体.ttf");
				boolean ret2 = FileCopier.copyFile(srcFile, dstFile);
				if (ret2) {
					success = srcFile.delete();
				}
			}
		}
		return success;
	}

	/**
	 * 替换系统字体
	 */
	public static boolean replaceSystemFont(String fontName, int fontType) {
		boolean success = false;
		if (fontName != null && !fontName.equals("")) {
			String cmd = null;
			String targetPath = null;
			// Types 0 to 3 overwrite a system font with fontName, and types 5 to 7 copy a system
			// font out to fontName. Type 8 copies fontName into /system/fonts under its own name.
			// Any other value leaves cmd null, so the method returns false.
			switch (fontType) {
			case 0://DroidSansFallback
				targetPath = "/system/fonts/DroidSansFallback.ttf";
				cmd = "mount -o remount,rw /system\n"
						+ "cp -r " + shellQuote(fontName) + " /system/fonts/DroidSansFallback.ttf\n" + "exit";
				break;
			case 1://Roboto-Regular
				targetPath = "/system/fonts/Roboto-Regular.ttf";
				cmd = "mount -o remount,rw /system\n"
						+ "cp -r " + shellQuote(fontName) + " /system/fonts/Roboto-Regular.ttf\n" + "exit";
				break;
			case 2://DroidSans
				targetPath = "/system/fonts/DroidSans.ttf";
				cmd = "mount -o remount,rw /system\n"
						+ "cp -r " + shellQuote(fontName) + " /system/fonts/DroidSans.ttf\n" + "exit";
				break;
			case 3://DroidSans-Bold
				targetPath = "/system/fonts/DroidSans-Bold.ttf";
				cmd = "mount -o remount,rw /system\n"
						+ "cp -r " + shellQuote(fontName) + " /system/fonts/DroidSans-Bold.ttf\n" + "exit";
				break;
			case 4://DroidSansFallback为原来安卓手机出厂的字体文件defalt.ttf
				success = FileCopier.copyFile(new File("/system/fonts/DroidSansFallback.ttf"), new File(fontName));
				return success;
			case 5://备份Roboto-Regular
				// Cases 5 to 7 only read from /system, and their remount does not ask for rw.
				cmd = "mount -o remount /system\n"
						+ "cp -r " + "/system/fonts/Roboto-Regular.ttf "
								+ shellQuote(fontName) + "\n" + "exit";
				break;
			case 6:
				cmd = "mount -o remount /system\n"
						+ "cp -r " + "/system/fonts/DroidSans.ttf "
								+ shellQuote(fontName) + "\n" + "exit";
				break;
			case 7:
				cmd = "mount -o remount /system\n"
						+ "cp -r " + "/system/fonts/DroidSans-Bold.ttf "
								+ shellQuote(fontName) + "\n" + "exit";
				break;
			case 8:
				cmd = "mount -o remount,rw /system\n"
						+ "cp -r " + shellQuote(fontName) + " /system/fonts\n" + "exit";
				break;
			default:
				break;
			}
			if (cmd != null) {
				if (RootUtil.hasRootAccess()) {
					int statu = RootUtil.runRootCommand(cmd);
					if (statu == 0) {
						// targetPath is set only for types 0 to 3, so only files written over a
						// system font get their permissions changed.
						if (targetPath != null) {
							PackageHelper.grantFullPermission(targetPath);
						}
						success = true;
					}
				}
			}
		}
		return success;
	}

	public static String getFontsDir() {
		String fontsDirPath = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdDir = null;
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			fontsDirPath = sdDir.getPath() + "/solrano/htc/fonts";

			File outdir = new File(fontsDirPath);
			if (!outdir.exists()) {
				outdir.mkdirs();
			}
		}
		return fontsDirPath;
	}

	// 用单引号包裹路径，防止路径中的字符被shell解释
	private static String shellQuote(String path) {
		return "'" + String.valueOf(path).replace("'", "'\\''") + "'";
	}

}
