/*
 * Each type 3 start runs on its own thread, so several downloads may run at once; every thread
 * ends with stopSelf(startId), which stops the service only when its start is the latest one.
 * Other intents return at once and, being not sticky, are not redelivered after the process is
 * killed.
 */
package com.solrano.sendtopic.face;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solrano.sendtopic.bitmap.BitmapCache;

import java.io.File;

/**
 * The app's service for com.solrano.service.msg.sjgs.main. Type 3 (the face panel's download
 * button) fetches the face package at face_url into face_cache_zip_path, then broadcasts
 * com.solrano.action.sjgs.facedowndload.msg with the package's face_name, result_type 1 and the
 * zip's path (reult_localpath) when it has it, result_type 0 otherwise.
 */
public class FaceDownloadService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if (intent != null && intent.getIntExtra("type", 0) == 3) {
			final String name = intent.getStringExtra("face_name");
			final String url = intent.getStringExtra("face_url");
			final String zipPath = intent.getStringExtra("face_cache_zip_path");
			new Thread(new Runnable() {
				@Override
				public void run() {
					boolean ok = false;
					if (url != null && zipPath != null) {
						File zip = new File(zipPath);
						// The zip's folder is created before downloading, so zipPath must name a
						// file inside a folder.
						zip.getParentFile().mkdirs();
						ok = BitmapCache.downloadFile(url, zipPath);
						if (!ok) {
							// A failed download leaves no partial file at zipPath.
							zip.delete();
						}
					}
					Intent result = new Intent("com.solrano.action.sjgs.facedowndload.msg");
					// Limiting the broadcast to this package keeps other apps from receiving it.
					result.setPackage(getPackageName());
					result.putExtra("result_type", ok ? 1 : 0);
					result.putExtra("face_name", name);
					result.putExtra("reult_msg", ok ? "下载完成" : "下载失败");
					// This extra is set on failure too, so receivers should go by result_type.
					result.putExtra("reult_localpath", zipPath);
					sendBroadcast(result);
					stopSelf(startId);
				}
			}).start();
		}
		return START_NOT_STICKY;
	}
}
