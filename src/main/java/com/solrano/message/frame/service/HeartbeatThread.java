/*
 * Keeps the socket alive by waiting, reconnecting if needed, then sending heartbeats and location
 * updates and retrying queued messages on each pass. The wait is on this object's monitor, so a
 * notify on it ends the wait early. While the network is unavailable it waits with no timeout,
 * then refreshes the network state and starts over. Heartbeat timing uses the static
 * CSolranoCommService.createdTime, which is shared rather than held per instance.
 */
package com.solrano.message.frame.service;

import android.util.Log;

public class HeartbeatThread extends Thread {
	final CSolranoCommService service;
    public HeartbeatThread(CSolranoCommService service) {
        this.service = service;
    }

    @Override
    public void run() {
        while (!service.threadStopped) {
            try {
                if (service.networkState == service.networkUnavailable) {
                    Log.d("PlusThread","网络不可用,plusthread wait");
                    SocketLogUtil.log("PlusThread:网络不可用,plusthread wait");
                    synchronized (this) {
                        try {
                            this.wait();
                        } catch (Exception e1) {
                        }
                    }
                    // After being woken, the network state is refreshed and the loop restarts, so
                    // a network that is still unavailable parks the thread again.
                    service.checkNetworkState(service.context);
                    continue;
                }
                try {
                    // The wait is 150000 ms (150 s) normally and 3000 ms (3 s) while
                    // hasQueuedMessages is set, so pending sends are retried sooner.
                    int waitTime = 150000;
                    if (service.hasQueuedMessages) {
                        // 还有消息队列尚未被成功发送
                        waitTime = 3000;
                    }
                    Log.d("plusthread", "retryflag=" + String.valueOf(service.hasQueuedMessages));
                    Log.d("plusthread", "睡眠" + waitTime / 1000 + "秒");
                    synchronized (this) {
                        this.wait(waitTime);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d("plusthread", "...:" + service.keepAliveSeconds);
                // 测试连接是否稳定
                if (!service.isSocketConnected()) {
                    // socket断开了
                    Log.d("plusthread", "plusthread disconnect socket");
                    service.socketConnected = false;
                    SocketLogUtil.log("PlusThread:1:socket == null || socket.isClosed() || !socket.isConnected(),没有连接上服务器");
                }
                // connectSocket is expected to set socketConnected. If it stays false, continue
                // skips the heartbeat, location and resend steps for this pass.
                if (!service.socketConnected) {
                    service.connectSocket();
                }
                if (!service.socketConnected) {
                    // 连接服务器失败
                    SocketLogUtil.log("PlusThread:1:连接服务器失败");
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (service.socketConnected) {
                // keepAliveSeconds is in seconds. Example: 60 sends a heartbeat once more than
                // 60000 ms have passed since createdTime, which is then reset to now.
                if (System.currentTimeMillis() - CSolranoCommService.createdTime > service.keepAliveSeconds * 1000) {
                    service.sendHeartbeat();
                    Log.d("plusthread", "发送心跳包");
                    SocketLogUtil.log("PlusThread:1:连接服务器成功,发送心跳包");
                    CSolranoCommService.createdTime = System.currentTimeMillis();
                }
                // Location is sent only after sessionTimeoutSeconds have passed since
                // lastAliveTime, and only once a longitude has been filled in, for example by
                // LocationCallback.
                if (System.currentTimeMillis() - service.lastAliveTime > service.sessionTimeoutSeconds * 1000
                        && service.location != null && !service.location.longitude.equals("")) {
                    // 过了发送位置的间隔时间
                    service.sendLocation();
                    service.lastAliveTime = System.currentTimeMillis();
                }
            }
            // Reached on every pass that did not hit continue, including passes where an exception
            // was caught above.
            service.resendQueuedMessages();
        }
    }
}
