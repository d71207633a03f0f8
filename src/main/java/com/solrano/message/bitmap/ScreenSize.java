/*
 * A mutable pair of pixel dimensions, filled by ScreenHelper from the display metrics.
 */
package com.solrano.message.bitmap;

/**
 * A screen's size in pixels.
 */
public class ScreenSize {
	public int width;
	public int height;

	public ScreenSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
