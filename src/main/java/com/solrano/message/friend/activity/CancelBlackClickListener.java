/*
 * Starts removing a black-list entry. It takes the entry at the holder's current position and
 * stores it as owner.blackBean for the worker to use, then opens a confirm dialog whose confirm
 * button runs CancelBlackConfirmListener.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friendlib.bean.FriendBlackBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class CancelBlackClickListener implements View.OnClickListener {
	CancelBlackClickListener(BlackListViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Does nothing without a user id or without the loader and manager objects.
		if((holder.adapter.owner.userId == 0) || (holder.adapter.owner.friendLoader == null) || (holder.adapter.owner.friendManager == null))
			return ;
		
		holder.adapter.owner.blackBean = (FriendBlackBean)holder.adapter.owner.blackUsers.get(holder.position);
		if(holder.adapter.owner.blackBean == null)
			return ;
		
		// owner.blackBean is shared, so the entry chosen by the latest tap is the one a later
		// confirm removes.
		holder.adapter.owner.clickListener = new CancelBlackConfirmListener(this);
		String msg = holder.adapter.owner.getString(StringResources.friend_dialog_with_btn_confirm_note_delete_black);
		String yes = holder.adapter.owner.getString(StringResources.friend_dialog_with_btn_yes_delete_black);
		String no = holder.adapter.owner.getString(StringResources.friend_dialog_with_btn_think_again_end_relation);
		MessageUtils.showMessageDialog(holder.adapter.owner.context, holder.adapter.owner.clickListener, null, yes, no, msg, null);
	}
	
	final BlackListViewHolder holder;
}
