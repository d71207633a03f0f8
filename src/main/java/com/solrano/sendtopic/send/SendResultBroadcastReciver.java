/*
 * Turns a result broadcast into a Handler message. It copies what, id and topic_id into what, arg1
 * and arg2, each -1 when missing, and the msg text into obj. It pairs with
 * SendHelper.sendResultBroadcast, which sends what 11 or 12.
 */
package com.solrano.sendtopic.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solrano.sendtopic.face.PostLog;

public class SendResultBroadcastReciver extends BroadcastReceiver {
	public Handler handler;

	public SendResultBroadcastReciver(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 广播what：11 发表成功   12发表失败   
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("接收到广播......" + intent.getAction());
		PostLog.writeLog("SendResultBroadcastReciver  接收到广播"+intent.getIntExtra("what", -1));	
		if (null != handler) {
			Message msg = new Message();
			msg.what = intent.getIntExtra("what",-1);
			msg.arg1 = intent.getIntExtra("id", -1);
			msg.arg2 = intent.getIntExtra("topic_id", -1);
			msg.obj = intent.getStringExtra("msg");
			handler.sendMessage(msg);
			System.out.println("handler接收到广播......      what:" + msg.what);
		}

	}
}
