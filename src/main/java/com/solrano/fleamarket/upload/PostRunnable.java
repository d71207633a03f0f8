/*
 * Wraps the uploader's postItem as a Runnable, so posting an item can be handed to a thread or
 * handler.
 */
package com.solrano.fleamarket.upload;

/**
 * Posts a filled item.
 */
class PostRunnable implements Runnable {
	final PublishUploader uploader;

	PostRunnable(PublishUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void run() {
		uploader.postItem();
	}
}
