package com.solrano.lexungallery.customerview;

/**
 * What DetailGallery reports while pictures are swiped and zoomed.
 */
public interface GalleryListener {
	/** a fling toward the next picture */
	public void onNextPage();

	/** a fling toward the previous picture */
	public void onPreviousPage();

	/** a fling back from the first picture */
	public void onFirstPage();

	/** a fling on from the last picture */
	public void onLastPage();

	/** a two-finger move */
	public void onZooming();

	/** a one-finger move */
	public void onSwiping();
}
