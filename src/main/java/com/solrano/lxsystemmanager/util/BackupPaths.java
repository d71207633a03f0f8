/*
 * Builds backup directory paths on external storage, reads package info from an APK file, and runs
 * root shell scripts that copy an APK into /system/app or remove a file from /system. Each script
 * remounts /system read-write, runs one command on a single-quoted path, then exits. Success
 * depends on root access and on the returned exit status being 0.
 */
package com.solrano.lxsystemmanager.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.solrano.lxsystemmanager.appmanager.PackageHelper;

import java.io.File;

public class BackupPaths {
	
	
	/**
	 * Returns null when external storage is not mounted; otherwise creates the directory if it is
	 * missing and returns its path.
	 */
	public static String getSystemAppsBackupDir() {
		String outdirpath=null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdDir = null;
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			outdirpath = sdDir.getPath() + "/solrano/htc/appmanage/backup/system/apps";

			File outdir = new File(outdirpath);
			if (!outdir.exists()) {
				outdir.mkdirs();
			}
		}
		return outdirpath;
	}


	/**
	 * 安装系统程序
	 */
	public static boolean installSystemApp(String tempfile) {
		boolean success = false;
		// A null or empty path returns false without touching the shell.
		if (tempfile != null && !tempfile.equals("")) {
			File srcfile = new File(tempfile);
			String cmd = "mount -o remount,rw /system\n"
					+ "cp " + shellQuote(tempfile) + " /system/app\n" + "exit";
			if (RootUtil.hasRootAccess()) {
				int statu = RootUtil.runRootCommand(cmd);
				// Only an exit status of 0 counts as success; any other status is treated as
				// failure.
				if (statu == 0) {
					// cp puts the file in /system/app under its own base name, so the permission
					// change targets that name.
					String targetPath = "/system/app/" + srcfile.getName();
					PackageHelper.grantFullPermission(targetPath);
					success = true;
				}
			}
		}
		return success;
	}
	
	public static String getPhoneAppsBackupDir() {
		String outdirpath = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdDir = null;
			sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
			outdirpath = sdDir.getPath() + "/solrano/htc/appmanage/backup/phone/apps";

			File outdir = new File(outdirpath);
			if (!outdir.exists()) {
				outdir.mkdirs();
			}
		}
		return outdirpath;
	}


	/**
	 * 删除system文件夹中APK
	 */
	public static boolean deleteSystemApp(String filepath) {
		boolean success = false;

		// There is no null check here, so shellQuote turns a null path into the literal 'null'.
		String cmd = "mount -o remount,rw /system\n" + "rm " + shellQuote(filepath) + "\n"
				+ "exit";
		if (RootUtil.hasRootAccess()) {
			int statu = RootUtil.runRootCommand(cmd);
			if (statu == 0) {
				success = true;
			}
		}
		return success;
	}

	public static PackageInfo getArchivePackageInfo(PackageManager pm, String filepath) {
		PackageInfo packageinfo = null;
		// Null or empty paths give null without calling PackageManager.
		if (filepath != null && !filepath.equals("")) {
			packageinfo = pm.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);
		}
		return packageinfo;
	}

	// 用单引号包裹路径，防止路径中的字符被shell解释
	private static String shellQuote(String path) {
		return "'" + String.valueOf(path).replace("'", "'\\''") + "'";
	}

}
