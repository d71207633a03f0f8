/*
 * Each message starts a daemon NoticePollThread and, while the service's timeoutFired flag is
 * false, reposts message 888 to itself. This repeats the poll until that flag is set.
 */
package com.solrano.message.frame.service;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {
	final CSolranoCommService service;

	ServiceHandler(CSolranoCommService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			NoticePollThread pollThread = new NoticePollThread(service);
			pollThread.setDaemon(true);
			pollThread.start();

			// 仅在定时器未结束时才继续延时
			if (!service.timeoutFired) {
				// 延时5分钟
				sendEmptyMessageDelayed(888, 300000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
