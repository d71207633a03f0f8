/*
 * Immutable pixel size that can serve as a hash key, since equals and hashCode both use width and
 * height.
 */
package com.solrano.sendtopic.bitmap;

/**
 * An image's width and height in pixels; equal when both match.
 */
public class ImageSize {
	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ImageSize && ((ImageSize) o).width == width && ((ImageSize) o).height == height;
	}

	@Override
	public int hashCode() {
		// For example, 100 by 50 hashes to 100 * 31 + 50 = 3150.
		return width * 31 + height;
	}
}
