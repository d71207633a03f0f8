/*
 * Bound-only service that hands each client a new UploadBinder over this instance; callback is
 * package-private, so only code in this package can set it.
 */
package com.solrano.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The upload service that UploadBinder hands to its clients and whose UploadHandler reports to
 * the callback.
 */
public class UploadService extends Service {
	UploadCallback callback;

	@Override
	public IBinder onBind(Intent intent) {
		return new UploadBinder(this);
	}
}
