/*
 * Callback DetailGallery fires when a touch lifts near where it went down.
 */
package com.solrano.lexungallery.customerview;

public interface TapListener {
	public void onTap();
}
