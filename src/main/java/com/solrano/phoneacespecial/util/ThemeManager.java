/*
 * Lazily created singleton that maps a numeric style choice to one of the StyleIds themes and
 * applies it to an activity.
 */
package com.solrano.phoneacespecial.util;

import android.app.Activity;

import com.solrano.parts.StyleIds;

/**
 * 主题管理类
 *
 */
public class ThemeManager {
	private static ThemeManager instance = null;

	private ThemeManager() {

	}

	/**得到主题管理实例
	 * @return
	 */
	public static ThemeManager getInstance() {
		if (instance == null) {
			instance = new ThemeManager();
		}
		return instance;
	}
	
	/**应用主题
	 * @param activity
	 * @param styleId
	 */
	public void applyTheme(Activity activity, int styleId) {
		// Values 1 to 6 each pick a theme; any other value, including 0, falls back to the same
		// blue theme as 1. setTheme affects only views inflated afterwards, so call this before
		// setContentView.
		switch (styleId) {
		case 1:
			activity.setTheme(StyleIds.theme_blue);
			break;
		case 2:
			activity.setTheme(StyleIds.theme_pink);
			break;
		case 3:
			activity.setTheme(StyleIds.theme_orange);
			break;
		case 4:
			activity.setTheme(StyleIds.theme_gray);
			break;
		case 5:
			activity.setTheme(StyleIds.theme_green);
			break;
		case 6:
			activity.setTheme(StyleIds.theme_red);
			break;
		default:
			activity.setTheme(StyleIds.theme_blue);
			break;
		}
	}

}
