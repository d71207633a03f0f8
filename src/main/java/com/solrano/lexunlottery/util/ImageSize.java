/*
 * Holds a width and height pair for an image.
 */
package com.solrano.lexunlottery.util;

class ImageSize {

	private int width;
	private int height;

	ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

}
