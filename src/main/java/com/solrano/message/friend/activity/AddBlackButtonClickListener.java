/*
 * Click handler for the add-to-blacklist button of a friend row. It first checks for the
 * activity's friend helper and for both user ids. It then stores a new
 * AddBlackConfirmClickListener on the activity and shows a confirmation dialog through
 * MessageUtils.showMessageDialog. The dialog gets that listener, the note and the yes and no
 * labels, all read from string resources.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.util.MessageUtils;
import com.solrano.parts.StringResources;

class AddBlackButtonClickListener implements android.view.View.OnClickListener {

	
	final AddBlackListViewHolder holder;
	AddBlackButtonClickListener(AddBlackListViewHolder holder)
	{
		this.holder=holder;
	}

	@Override
	public void onClick(View v) {
		// Missing helper or a zero id on either side aborts before any dialog.
		if (holder.adapter.activity.friendHelper == null || holder.adapter.activity.userId == 0 || holder.userId == 0) {
			return;
		}

		// 弹出确认加入黑名单的对话框
		holder.adapter.activity.clickListener = new AddBlackConfirmClickListener(this);
		String confirm_note = holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_confirm_note_add_black);
		String yes_button = holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_yes_end_relation);
		String no_button = holder.adapter.activity.getString(StringResources.friend_dialog_with_btn_think_again_end_relation);
		MessageUtils.showMessageDialog(holder.adapter.activity.context3, holder.adapter.activity.clickListener, null, yes_button, no_button, confirm_note,
				null);
	}

}
