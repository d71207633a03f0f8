/*
 * Lists the RoundProgressBar attribute ids as an array, plus named int indexes into that array.
 */
package com.example.systemmanagerui;

/**
 * Styleable attribute resources.
 */

public final class StyleableRes {
	/**
	 * Each index constant picks one slot here; for example, RoundProgressBar_max is 5, which
	 * selects 2130772062. Reordering the array silently breaks every index.
	 */
	public static final int[] RoundProgressBar={
		2130772057, 2130772058, 2130772059, 2130772060,
		2130772061, 2130772062, 2130772063, 2130772064
	};
	public static final int RoundProgressBar_max = 5;
	public static final int RoundProgressBar_roundColor = 0;
	public static final int RoundProgressBar_roundProgressColor = 1;
	public static final int RoundProgressBar_roundWidth = 2;
	public static final int RoundProgressBar_style = 7;
	public static final int RoundProgressBar_textColor = 3;
	public static final int RoundProgressBar_textFontSize = 4;
	public static final int RoundProgressBar_textIsDisplayable = 6;

}
