/*
 * Writes the renderer string, gathered on the GL thread, into the host's GPU text on this
 * handler's looper thread; only message 0 does anything.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.os.Handler;
import android.os.Message;

class GpuInfoHandler extends Handler {

	final SystemInfoFragment _host;

	GpuInfoHandler(SystemInfoFragment host) {
		_host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what){
		case 0:
			// GPU型号

			_host.gpuText.setText( "GPU型号:" +_host.glRenderer );

			break;
		}
	}

}
