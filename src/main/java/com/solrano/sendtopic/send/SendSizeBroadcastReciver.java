/*
 * Forwards the send-size broadcast to a Handler as message 100, with the size (default 0) in obj.
 * arg1 is set to isSendSucess only when that value is 0 or more; otherwise it keeps Message's
 * default of 0. Broadcasts with other actions are ignored.
 */
package com.solrano.sendtopic.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class SendSizeBroadcastReciver extends BroadcastReceiver {
	public Handler handler;

	public SendSizeBroadcastReciver(Handler handler) {
		this.handler = handler;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Log.v("SendSizeBroadcastReciver","接收到广播......" + intent.getAction());	
		if (intent.getAction().equals("com.solrano.action.broad.sendsize.sjgs")) {
		   if (handler != null) {
			Message msg = new Message();
			msg.what = 100;
				msg.obj = intent.getIntExtra("size", 0);
			int isSendSucess = intent.getIntExtra("isSendSucess", -1);
			if (isSendSucess >= 0) {
				msg.arg1 = isSendSucess;
			}
			handler.sendMessage(msg);
			System.out.println("handler接收到广播......      what:" + msg.what+ "  size:" + (Integer) msg.obj);
		}
		}
	}
}
