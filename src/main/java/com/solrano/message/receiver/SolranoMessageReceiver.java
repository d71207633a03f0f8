/*
 * Reacts only to the action com.android.solrano.pmsg.action.repeate and asks MsgServiceControl to
 * check and refresh. Other actions are ignored.
 */
package com.solrano.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrano.message.lexunframeservice.control.MsgServiceControl;

/**
 * The five-minute alarm SessionManager sets: the message service is started again if it stopped,
 * and told the signed-in user.
 */
public class SolranoMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.android.solrano.pmsg.action.repeate".equals(intent.getAction())) {
			// The application context is passed on because the receiver's own context is only
			// valid during onReceive.
			MsgServiceControl.getInstance(context.getApplicationContext()).checkAndRefresh();
		}
	}
}
