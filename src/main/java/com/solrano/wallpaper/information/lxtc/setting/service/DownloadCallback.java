/*
 * A download listener that, on each status change, removes the downloader from the service's url
 * map when the bean's type is 2 or 3. It then always hands the bean, even a null one, to the
 * service's handler as a message, which the handler turns into a broadcast.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.os.Message;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;
import com.solrano.wallpaper.information.lxtc.setting.download.DownloadListener;

class DownloadCallback implements DownloadListener {
	final DownloadThread thread;

	DownloadCallback(DownloadThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public void onStatusChanged(DowndLoadImgBean bean) {
		if (bean != null
				&& (bean.downdloadType == 3 || bean.downdloadType == 2)) {
			thread.service.removeDownload(bean.url);
		}
		// Posting through the handler moves the broadcast from the download's thread onto the
		// handler's thread.
		Message msg = thread.service.handler.obtainMessage();
		msg.obj = bean;
		thread.service.handler.sendMessage(msg);
		
	}
	
}
