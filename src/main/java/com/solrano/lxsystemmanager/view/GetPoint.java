/*
 * Polled by WaveSurfaceView's worker thread once a second, so getPoint runs off the main thread.
 */
package com.solrano.lxsystemmanager.view;

/**
 * Source of a live curve's next value, a percentage from 0 to 100.
 */
public interface GetPoint {
	int getPoint();
}
