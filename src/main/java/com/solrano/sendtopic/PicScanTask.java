/*
 * Loads the stored picture directories into the activity and, while the scrolling flag is unset,
 * rescans the device, saves the result and sets the flag. With stored dirs it posts 1, then
 * rescans, reloads and posts 3. With none it scans, saves and posts 4. If the flag is already set,
 * it only posts 1.
 */
package com.solrano.sendtopic;

import android.util.Log;

import com.solrano.sendtopic.util.image.PictureQuery;

class PicScanTask implements Runnable {
	final PhotoListAct activity;

	PicScanTask(PhotoListAct activity) {
		this.activity = activity;
	}

	public void run() {
		activity.picDirs = activity.loadDirs();
		if (activity.picDirs != null && activity.picDirs.size() > 0) {
			// show the stored directories first
			activity.handler.sendEmptyMessage(1);

			if (!activity.scrolling) {
				PictureQuery.savePictureDirs(activity,
						PictureQuery.getPictureList(activity));
				activity.picDirs = activity.loadDirs();
				// refresh with the rescanned directories
				activity.handler.sendEmptyMessage(3);
				// Setting the flag makes later runs skip the rescan and only post 1.
				activity.scrolling = true;
			}

		} else if (!activity.scrolling) {
			System.out.println("启动文件扫描................");
			PictureQuery.savePictureDirs(activity,
					PictureQuery.getPictureList(activity));

			activity.scrolling = true;
			Log.i("LoadPicTask", "pic 扫描结束...");
			// scan finished
			activity.handler.sendEmptyMessage(4);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
