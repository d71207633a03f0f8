/*
 * Performs one wallpaper change step on a background thread, reading and writing the service's
 * fields directly. It reloads the screen model from preferences, resolves the picture folder, and,
 * outside the sleep hours, sets the picture at currentIndex as the wallpaper and advances the
 * index with wraparound. Every path except the early return for an empty folder path or a
 * non-positive interval, and any exception caught by the outer catch, posts message 2 after
 * intervalMillis. UpdateHandler turns that message into the next step, so the loop repeats.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.app.WallpaperManager;
import android.text.TextUtils;

import com.solrano.wallpaper.information.framework.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class WallpaperRotator implements Runnable {
	final WallpaperUpdatePicService service;

	WallpaperRotator(WallpaperUpdatePicService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		try {
			int newscreenModel = service.prefs.getInt("screenmodel", 1);
			// A changed screen model selects a different folder, so the index restarts at 0.
			if (newscreenModel != service.screenModel) {
				service.currentIndex = 0;
				service.screenModel = newscreenModel;
			}
			service.picDir = PathUtil.getWallpaperPath(null, service.screenModel);
			if (TextUtils.isEmpty(service.picDir) || service.intervalMillis <= 0) {
				return;
			} else {
				boolean isSleep = service.prefs.getBoolean("sleep", false);
				if (isSleep) {
					// Skip changing the wallpaper between 23:00 and 06:59
					Calendar cal = Calendar.getInstance();
					service.hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
					// The next step is still scheduled, so rotation resumes after the quiet hours.
					if (service.hourOfDay >= 23 || service.hourOfDay <= 6) {
						if (service.handler != null) {
							service.handler.sendEmptyMessageDelayed(2, service.intervalMillis);
						}
						return;
					}
				}

				File wallpaperDir = new File(service.picDir);
				// At least two folder entries are needed; with fewer, nothing changes but the next
				// step is still scheduled. If picDir is not a directory, list() returns null and
				// the outer catch ends the loop without a repost.
				if (wallpaperDir.exists() && wallpaperDir.list().length >= 2) {
					List<String> listPic = new ArrayList<String>();
					File[] files = wallpaperDir.listFiles();
					for (File f : files) {
						if (null != f) {
							listPic.add(f.getAbsolutePath());
						}
					}
					if (service.wallpaperManager == null) {
						service.wallpaperManager = WallpaperManager.getInstance(service);
					}

					service.currentIndex = service.currentIndex >= 0 ? service.currentIndex : 0;
					// Clamps the index into range; for example, index 7 with 5 files becomes 4.
					service.currentIndex = service.currentIndex >= listPic.size() ? listPic.size() - 1: service.currentIndex;
					File f = new File(listPic.get(service.currentIndex));
					if (!f.exists()) {
						// A file that has vanished since listing is skipped: the index advances
						// with wraparound, and the next attempt waits a full interval.
						service.currentIndex = service.currentIndex + 1;
						if (service.currentIndex >= listPic.size()) {
							service.currentIndex = 0;
						}

						if (service.handler != null) {
							service.handler.sendEmptyMessageDelayed(2, service.intervalMillis);
						}

						return;
					}
					// The index is advanced before the wallpaper is set, so the next step uses the
					// following file; with 3 files, index 2 becomes 0.
					service.currentIndex = service.currentIndex + 1;
					if (service.currentIndex >= listPic.size()) {
						service.currentIndex = 0;
					}
					FileInputStream fis = null;
					try {
						fis = new FileInputStream(f);
						// Errors while setting the wallpaper, including OutOfMemoryError, are only
						// logged, and the loop is still rescheduled below.
						service.wallpaperManager.setStream(fis);
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
					if (service.handler != null) {
						service.handler.sendEmptyMessageDelayed(2, service.intervalMillis);
					}

					return;
				} else {
					if (service.handler != null) {
						service.handler.sendEmptyMessageDelayed(2, service.intervalMillis);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
