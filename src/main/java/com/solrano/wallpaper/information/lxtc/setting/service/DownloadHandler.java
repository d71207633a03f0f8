/*
 * A handler that turns each message carrying a DowndLoadImgBean into a broadcast with action
 * com.solrano.wallpaper.receiver.downdload and the bean under the extra key DowndLoadImgBean.
 * Messages whose obj is null are ignored, and the cast expects obj to be that bean type.
 */
package com.solrano.wallpaper.information.lxtc.setting.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;

final class DownloadHandler extends Handler {
	final DownBitmapService service;

	DownloadHandler(DownBitmapService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg != null && msg.obj != null) {
			DowndLoadImgBean bean = (DowndLoadImgBean) msg.obj;
			Intent intent = new Intent("com.solrano.wallpaper.receiver.downdload");
			intent.putExtra("DowndLoadImgBean", bean);
			service.sendBroadcast(intent);
		}
	}

}
