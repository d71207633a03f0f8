package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.R;

/**
 * On confirmation, shows a progress dialog and runs the delete off the UI thread; the handler
 * closes the dialog.
 */
class CancelBlackConfirmListener implements View.OnClickListener {
	CancelBlackConfirmListener(CancelBlackClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		MessageUtils.showProgressDialog(holder.holder.adapter.owner.context5, holder.holder.adapter.owner.getString(R.string.friend_downdload_data));
		new Thread(new DeleteBlackTask(this)).start();
	}
	
	final CancelBlackClickListener holder;
}
