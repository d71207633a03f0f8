/*
 * Listens for connectivity broadcasts for a SpecialLinearLayout. Once a network is available, it
 * updates the owner's empty view and unregisters itself through the owner. When the owner was
 * showing the no-network state (status 1) and has a ReconnectListener, the reconnect runs through
 * ReceiverCallback 500 ms later.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class ConnectivityReceiver extends BroadcastReceiver {

	private ConnectivityManager connectivityManager = null;
	private NetworkInfo activeNetwork = null;// 判断网络使用
	private Context context;
	final SpecialLinearLayout owner;
	private long lastReceiveTime = 0;

	public ConnectivityReceiver(SpecialLinearLayout owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onReceive(Context c, Intent intent) {
		long curTime = System.currentTimeMillis();
		// Broadcasts less than 200 ms after the last handled one are dropped, as are calls with a
		// null context. lastReceiveTime changes only for broadcasts that pass.
		if ((curTime - lastReceiveTime) < 200 || c == null) {
			return;
		}
		lastReceiveTime = curTime;
		try {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			Log.d("mark", "网络状态已经改变");
			connectivityManager = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetwork = connectivityManager.getActiveNetworkInfo();
			// 获取当前网络连接信息，判断网络状态
			if ((activeNetwork != null && activeNetwork.isAvailable())) {
				// 网络可用,做出相应的处理
				if (owner.status == 1) {

					owner.emptyImage
							.setImageResource(DrawableResources.leuxn_ico_wifi_gray_new_ui);
					owner.emptyText
							.setText(StringResources.solrano_text_network_is_ok);

					// 更新数据
					if (owner.reconnectListener != null) {
						// The Handler uses the calling thread's looper; a receiver registered
						// without a handler gets onReceive on the main thread.
						Handler handler = new Handler(new ReceiverCallback(this));
						handler.sendEmptyMessageDelayed(0, 500);
					}

				}
				// Unregistering happens whenever a network is available, whatever the status.
				owner.unregisterNetworkReceiver();
			}
		}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

}
