/*
 * Watches for a send that gets no reply and forces a reconnect when the server stays silent too
 * long. The loop runs until service.threadStopped is set. It parks on this object's monitor while
 * the network is unavailable, while no reply is awaited (pendingTime is zero) and after each
 * forced reconnect, so another caller must notify this object to resume it. Once running, it
 * checks each second whether pendingTime is older than the timeout. If so, it clears
 * socketConnected and pendingTime and calls service.wakePlusThread().
 */
package com.solrano.message.frame.service;

import android.util.Log;

/**
 * 线程确保连接的稳定
 */
public class ConnectionCheckThread extends Thread {
	final CSolranoCommService service;
    public ConnectionCheckThread(CSolranoCommService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (!service.threadStopped) {
            try {
                if (service.networkState == service.networkUnavailable) {
                    SocketLogUtil.log("CheckThread:发送数据过程中发生异常网络不可用,CheckThread wait");
                    Log.d("CheckThread", "网络不可用,CheckThread wait");
                    synchronized (this) {
                        try {
                        	Log.d("hwd","CheckThread is wait11111111111111");
                            this.wait();
                        } catch (InterruptedException e) {
                            SocketLogUtil.log("CheckThread:2:" + e.toString());
                        }
                    }
                }

                // A zero pendingTime means no reply is awaited, so the thread parks instead of
                // polling. This check also runs straight after the network wait above returns.
                if (service.pendingTime == 0) {
                	Log.d("hwd","CheckThread is wait12222222222");
                    synchronized (this) {
                        try {
                            this.wait();
                        } catch (InterruptedException e) {
                            SocketLogUtil.log("CheckThread:3:" + e.toString());
                        }
                    }
                }

                Thread.sleep(1000);
                Log.d("hwd","CheckThread is run");
                // The timeout is 15 seconds by default and 5 when isAllowedAppOnTop is true.
                // Example: a send made 6000 ms ago times out in the foreground (6000 > 5000) but
                // not in the background (6000 < 15000).
                int appOnTop = 15;
                if (service.isAllowedAppOnTop(service.context)) {
                    //当前应用处于手机最上层,超时时间更短
                    appOnTop = 5;
                    Log.d("hwd","前台运行"+appOnTop);
                } else {
                    //当前应用不在手机最上层
                	 Log.d("hwd","后台运行"+appOnTop);
                }
                // 超时没有回复，主动重新连接socket
                if (System.currentTimeMillis() - service.pendingTime > appOnTop * 1000 && service.pendingTime != 0) {
                    // The pendingTime != 0 guard keeps a cleared value from matching, since the
                    // current time minus 0 is always large. Resetting pendingTime here means that,
                    // once woken, the loop parks again at the zero check until a new send sets it.
                    service.socketConnected = false;
                    service.pendingTime = 0L;
                    service.wakePlusThread();
                    SocketLogUtil.log("CheckThread:发送数据到服务器，服务器没有回应，时间超时" + appOnTop + "秒，重新连接服务器");
                    Log.d("hwd","CheckThread is wait3333333333");
                    synchronized (this) {
                        try {
                            this.wait();
                        } catch (InterruptedException e) {
                            SocketLogUtil.log("CheckThread:4:" + e.toString());
                        }
                    }
                }
            } catch (final Exception e) {
                // Any exception, including an interrupt during the one-second sleep, is logged and
                // the loop goes on.
                SocketLogUtil.log("CheckThread:5:" + e.toString());
            }
        }
    }
}
