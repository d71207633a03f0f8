/*
 * Static helpers over Android services and the file system, each used on its own. The storage
 * helpers prefer external storage when it is mounted and otherwise use the app's internal files
 * directory, so getCacheFolder and getCachePath point at Constant.tmpfile under whichever root is
 * live at call time. buildFilePath derives a stable download file name from a url, and
 * parseApkInfo reads label, version and icon from an archive that need not be installed.
 */
package com.solrano.sendtopic.face;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.solrano.common.util.Md5Utils;
import com.solrano.sendtopic.bean.ApkInfo;
import com.solrano.sendtopic.bean.Constant;

import java.io.File;

/**
 * 设备相关的小工具：尺寸换算、输入法、网络、缓存与存储路径、apk 信息
 */
public class AndroidUtil {

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
		// + 0.5 = 5 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Screen width and height in pixels. */
	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static void hideSoftInput(Activity activity) {
		// Without a focused view there is nothing to pass to the input method, so nothing happens.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void showSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Lets the screen follow the system brightness again.
	 */
	public static void restoreScreenBrightness(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		activity.getWindow().setAttributes(lp);
	}

	private static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The storage root: the SD card when mounted, else the app's files directory.
	 */
	public static String getStoragePath(Context context) {
		// When external storage is mounted its path wins, even if the internal directory was used
		// before, so the root can change between calls.
		if (isSdCardMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return context.getFilesDir().getAbsolutePath();
	}

	/** The app's cache folder under the storage root, created when missing. */
	public static File getCacheFolder(Context context) {
		File dir = new File(getStoragePath(context), Constant.tmpfile);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static String getCachePath(Context context) {
		return getCacheFolder(context).getAbsolutePath();
	}

	/**
	 * The file in dir that keeps a download of url: the MD5 of the url with the url's extension;
	 * null when url or dir is empty.
	 */
	public static String buildFilePath(String url, String dir) {
		if (url == null || url.length() == 0 || dir == null || dir.length() == 0) {
			return null;
		}
		// Only the text after the last slash is examined; a url with no slash is used whole.
		String name = url.substring(url.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		// dot > 0 rejects names that start with a dot, and at most five characters including the
		// dot are kept: 'b.jpeg' keeps '.jpeg', while 'c.backup' and 'x.png?v=1' keep nothing.
		String ext = dot > 0 && name.length() - dot <= 5 ? name.substring(dot) : "";
		// Because the whole url is hashed, two urls with the same file name still get different
		// files.
		return dir + File.separator + Md5Utils.md5(url) + ext;
	}

	/**
	 * Name, version and icon of the apk at path; null when it cannot be read as a package.
	 */
	public static ApkInfo parseApkInfo(Activity activity, String path) {
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo info = pm.getPackageArchiveInfo(path, 0);
			if (info == null) {
				return null;
			}
			ApplicationInfo app = info.applicationInfo;
			// Pointing both source directories at the archive lets getApplicationLabel and
			// getApplicationIcon load resources from an apk that is not installed.
			app.sourceDir = path;
			app.publicSourceDir = path;
			return new ApkInfo(String.valueOf(pm.getApplicationLabel(app)), info.versionName,
					pm.getApplicationIcon(app));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Makes the app's folders on the SD card: pictures, log, cache and data.
	 */
	public static void createAppDirs() {
		// No folder is made unless external storage is mounted.
		if (!isSdCardMounted()) {
			return;
		}
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		for (String dir : new String[] { Constant.httpimgfile, Constant.logfile, Constant.tmpfile, Constant.filename }) {
			File f = new File(root, dir);
			if (!f.exists()) {
				f.mkdirs();
			}
		}
	}
}
