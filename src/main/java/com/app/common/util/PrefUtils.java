/*
 * Reads a boolean from the app's default shared preferences, returning defaultValue when the key
 * is absent.
 */
package com.app.common.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Describle: Preferences工具方法类
 */
public class PrefUtils {
    public static boolean getBoolean(
            Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                key, defaultValue);
    }
    
    
}
