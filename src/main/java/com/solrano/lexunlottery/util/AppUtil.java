/*
 * Static helpers used across the app: opening a URL in the in-app web view activity, showing or
 * hiding a view, and checking for an active network connection. The show and hide helpers ignore
 * their list view argument and swallow any exception from setVisibility. The network check turns
 * any error or missing service into false.
 */
package com.solrano.lexunlottery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.solrano.webview.WebViewAct;

/**
 * 通用工具类
 * 
 * 
 */
public class AppUtil {

	public static String avatarKey = "user_avatar";

	private static int[] pair = new int[2];

	private static int firstIndex = -1, secondIndex = -1;

	/**
	 * The context is cast to Activity to start the web view, so a non-Activity context throws
	 * ClassCastException.
	 */
	public static void openWebPage(Context context, String url) {
		Intent intent = new Intent(context, WebViewAct.class);
		intent.putExtra("url", url);
		// Every page opened here gets the same fixed home URL along with the target URL.
		intent.putExtra("homeurl", "http://portal.example/index.aspx");

		((Activity) context).startActivity(intent);

	}

	/**
	 * 显示 view
	 * 
	 * @param listView
	 * @param container
	 */
	public static void showView(ListView listView, View container) {
		if (container != null) {
			try {
				container.setVisibility(View.VISIBLE);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 检查网络状态
	 * 
	 * @param context
	 */
	public static boolean isNetworkAvailable(Context context) {

		// A null context counts as no network.
		if (context == null) {
			return false;
		}

		boolean result = false;

		try {

			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm != null) {

				NetworkInfo netInfo = cm.getActiveNetworkInfo();

				// Only a network that both reports isConnected and is in the CONNECTED state
				// counts as available.
				if (netInfo != null && netInfo.isConnected() && netInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}

		} catch (Exception e) {

		}

		// Reached only when no connected network was found or an exception was caught, so this
		// always returns false.
		return result;
	}

	/**
	 * 隐藏 view
	 * 
	 * @param listView
	 * @param container
	 */
	public static void hideView(ListView listView, View container) {

		if (container != null) {

			try {

				container.setVisibility(View.GONE);

			} catch (Exception e) {

			}
		}

	}

}
