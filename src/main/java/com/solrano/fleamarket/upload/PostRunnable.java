package com.solrano.fleamarket.upload;

/**
 * Posts an item that has no photos to upload.
 */
class PostRunnable implements Runnable {
	final PublishUploader uploader;

	PostRunnable(PublishUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void run() {
		uploader.fillPublishInfo();
		uploader.postItem();
	}
}
