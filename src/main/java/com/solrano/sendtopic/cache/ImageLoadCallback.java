/*
 * One success path carries the key and value, and failures are split into Errors and Exceptions.
 */
package com.solrano.sendtopic.cache;

/**
 * Receives a loaded image on the main thread, or the failure that stopped it.
 */
public interface ImageLoadCallback<T> {
	void onBitmapLoaded(String key, T value);

	void onError(Error e);

	void onException(Exception e);
}
