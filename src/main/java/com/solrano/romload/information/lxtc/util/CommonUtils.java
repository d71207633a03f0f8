/*
 * Static helpers used across screens: network check, storage path choice, asset bitmap loading,
 * keyboard and view visibility, executor shutdown, JPEG compression to a size limit, screen size,
 * version code and brightness restore. Several helpers catch exceptions and fall back to a default
 * such as false, null or -1 instead of throwing. The screen size is measured once and kept in a
 * static array that later calls return directly.
 */
package com.solrano.romload.information.lxtc.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * 类描述：通用工具
 */
public class CommonUtils {
	public static String avatarKey = "user_avatar";
	/**保存屏幕大小数据*/
	private static int[] screenSize = new int[2];
	
	
	/**
	 * 判断当前网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context counts as no network.
		if (context == null) {
			return false;
		}
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				// True only when an active network exists and reports both isConnected and the
				// CONNECTED state; a missing connectivity service or any exception gives false.
				if (info != null && info.isConnected()
						&& info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}


	private static int lastDisplayId = -1;
	private static int lastDisplayMode = -1;

	/**
	 * 存储空间
	 * @param context
	 * @return
	 */
	public static String getStoragePath(Context context) {
		String path = "";
		// External storage is used when mounted, else the app's internal files directory; with no
		// mounted storage and a null context the result stays the empty string.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {// 存在
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			if (context != null) {
				path = context.getFilesDir().getAbsolutePath();
			}
		}

		return path;
	}

	
	
	public static Bitmap loadAssetBitmap(Context context, String filename) {

		Bitmap image = null;

		try {
			AssetManager am = context.getResources().getAssets();
			InputStream is = am.open(filename);
			// decodeStream returns null for data it cannot decode; that, or any exception or Error
			// such as running out of memory, leaves the result null.
			image = BitmapFactory.decodeStream(is);
			is.close();

		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	
	
	/**
	 * Preference key for the saved brightness; restoreBrightness reads the same key written out as
	 * a literal.
	 */
	public static String SCREEN_LIGHT_KEY = "ALL_ACT_SCREEM_LIGHT";

	/** 
	 * 隐藏键盘
	 * @param context
	 */
	public static void hideKeyboard(Activity context) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token of the focused view is what the input method manager needs, so
			// nothing is hidden when no view has focus.
			if(context.getWindow()!=null &&context.getWindow().getCurrentFocus()!=null){
				inputMethodManager.hideSoftInputFromWindow(context.getWindow()
						.getCurrentFocus().getWindowToken(),
						0);
			}
		} catch (Exception e) {
		}
	}

	public static void showView(final ListView context, final View view) {
		if (view != null) {
			try {
				view.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}
		}
	}

	public static void hideView(final ListView context, final View view) {
		if (view != null) {
			try {
				view.setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 关闭所有线程池
	 * @param executorService
	 */
	public static void shutdownExecutor(ExecutorService executorService) {
		try {
			Log.d("lx", "关闭所有线程"
					+ "detailgallery");
			if (executorService != null) {
				// shutdown stops new tasks being accepted; shutdownNow then also interrupts
				// running tasks and drops queued ones, so the pool stops without waiting.
				executorService.shutdown();
				executorService.shutdownNow();
			}
		} catch (Exception e) {
			Log.d("lx", e.toString() + "");
		}
	}
	
	
	
	/**
	 * 按质量压缩图片，直到大小不超过maxKB
	 * 
	 * @param bitmap
	 * @param maxKB
	 * @return
	 */
	public static byte[] compressBitmap(Bitmap bitmap, int maxKB) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = null;
		byte[] needData = null;
		try {
			baos = new ByteArrayOutputStream();
			// 质量压缩，初始质量为90，把压缩后的数据存放到baos中
			int options = 90;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// Integer division by 1024 rounds down, so with maxKB 100 a 100.9 KB result already
			// passes. Quality drops by 10 each pass: 90, 80, 70 and so on; if even quality 0 is
			// too large the next pass uses -10, compress throws, and the method returns null.
			while (baos.toByteArray().length / 1024 > maxKB) { // 循环判断如果压缩后图片是否大于maxkb,大于继续压缩
				baos.reset();// 重置baos即清空baos
				options -= 10;// 每次都减少10
				Log.v("PictureUtil", "options:" + options);
				// 这里压缩options%，把压缩后的数据存放到baos中
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			needData = baos.toByteArray();
			baos.flush();
			baos.close();
			// The input bitmap is recycled after a successful compression, so callers must not
			// draw or reuse it afterwards.
			bitmap.recycle();
			return needData;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return needData;
	}
	/**
	 * 获取屏幕大小
	 * @param context
	 * @return
	 */
	public static int[] getScreenSize(Context context){
		// A 0 by 0 cache means not yet measured; the context must be an Activity because it is
		// cast to reach the window manager. The returned array is the cache itself, so writing
		// into it changes what later calls get.
		if(screenSize[0] ==0 && screenSize[1] ==0){
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenSize[0] = dm.widthPixels;
			screenSize[1] = dm.heightPixels;
		}
		
		return screenSize;
	}

    public static int getVersionCode(Context ctx) {
        // Stays -1 when the package info cannot be found.
        int versionCode = -1;
        try {
            String packName = ctx.getPackageName();
            versionCode = ctx.getPackageManager().getPackageInfo(packName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * 恢复默认屏幕亮度值
     */
    public static void restoreBrightness(Activity act){
		try {
			if(act != null){
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(act);
				 // -1 is used when nothing was saved; a negative screenBrightness on a window
				 // means no override, so the system brightness applies.
				 float brightness = sp.getFloat("ALL_ACT_SCREEM_LIGHT", -1);
				WindowManager.LayoutParams lp = act.getWindow().getAttributes();
				lp.screenBrightness = brightness;
				act.getWindow().setAttributes(lp);
			}
		} catch (Exception e) {}  catch (Error e) {}
	}


}
