/*
 * One callback per change; ImageDownloader passes a fresh copy of its bean each time, on the
 * executor's thread.
 */
package com.solrano.wallpaper.information.lxtc.setting.download;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;

/**
 * Told of each change of a picture download: downdloadType 1 while it runs (loadedSize of
 * totalSize), 2 when the file is complete, 3 when it failed.
 */
public interface DownloadListener {
	public void onStatusChanged(DowndLoadImgBean bean);
}
