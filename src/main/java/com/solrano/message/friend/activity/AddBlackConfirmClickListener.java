/*
 * Handles the confirm click for blacklisting a list user by showing a loading dialog and starting
 * AddBlackRunnable on a new thread, reaching the activity through listener, holder and adapter.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.parts.StringResources;

class AddBlackConfirmClickListener implements android.view.View.OnClickListener {

	
	final AddBlackButtonClickListener listener;
	AddBlackConfirmClickListener(AddBlackButtonClickListener listener)
	{
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// AddBlackRunnable uses both dataLoader and backHelper, so the request is skipped entirely
		// when either is missing.
		if (listener.holder.adapter.activity.dataLoader == null || listener.holder.adapter.activity.backHelper == null) {
			return;
		}
		LoadingDialog.showLoading(listener.holder.adapter.activity.context3, listener.holder.adapter.activity.getString(StringResources.friend_downdload_data), true);
		new Thread(new AddBlackRunnable(this)).start();
	}

}
