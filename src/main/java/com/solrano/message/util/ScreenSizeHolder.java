/*
 * Shared static array that starts as { 0, 0 } until something fills it.
 */
package com.solrano.message.util;

/**
 * Screen values read by ScreenSizeLoader: values[0] is the width and values[1] the height, in pixels.
 */
public class ScreenSizeHolder {
	public static int[] values = new int[2];
}
