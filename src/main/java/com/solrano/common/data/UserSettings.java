/*
 * Gives static read access to the private "usersetting" SharedPreferences, opened once from the
 * application instance when the class loads. Missing keys read as 0 or false.
 */
package com.solrano.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrano.common.app.LXApplication;

/**
 * 讯友中心用户设置
 */

public class UserSettings {

	/***
	 * 用于存储、处理用户设置数据
	 */
	static final SharedPreferences prefs = LXApplication.getInstance()
			.getSharedPreferences("usersetting", Context.MODE_PRIVATE);

	public static int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public static boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}
}
