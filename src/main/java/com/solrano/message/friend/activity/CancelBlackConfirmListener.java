/*
 * On confirm, shows a loading dialog and runs the removal on a new thread; BlackListHandler
 * dismisses the dialog when the result message arrives.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.parts.StringResources;

class CancelBlackConfirmListener implements View.OnClickListener {
	CancelBlackConfirmListener(CancelBlackClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialog.showLoading(holder.holder.adapter.owner.context, holder.holder.adapter.owner.getString(StringResources.friend_downdload_data), true);
		new Thread(new DeleteBlackTask(this)).start();
	}
	
	final CancelBlackClickListener holder;
}
