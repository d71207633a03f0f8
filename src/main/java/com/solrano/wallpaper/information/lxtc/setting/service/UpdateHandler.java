/*
 * A handler for the wallpaper service that starts a new thread running WallpaperRotator for every
 * message, whatever its what code.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final WallpaperUpdatePicService service;

	UpdateHandler(WallpaperUpdatePicService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			super.handleMessage(msg);
			new Thread(new WallpaperRotator(service)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
