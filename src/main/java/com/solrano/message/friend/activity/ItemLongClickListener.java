/*
 * Enters edit mode on a long press of a row. It hides the letter hint, disables the letter bar,
 * slides in the select-all and bottom bars, checks the pressed row and shows every checkbox.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final FriendViewHolder holder;

	ItemLongClickListener(FriendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		// A visible select-all bar means edit mode is already showing, so a long press then only
		// consumes the event.
		if (holder.adapter.activity.chooseOrCancelAllLayout.getVisibility() != View.VISIBLE) {
			if (!holder.adapter.activity.editMode) {
				holder.adapter.activity.editMode = true;
			}
			holder.adapter.activity.letterBarTextLayout.setVisibility(View.INVISIBLE);
			if (holder.adapter.activity.letterBar != null) {
				holder.adapter.activity.letterBar.setEnabled(false);
			}
			holder.adapter.activity.chooseOrCancelAllLayout.setVisibility(View.VISIBLE);// 设置"全选"布局可见
			holder.adapter.activity.bottomLayout.setVisibility(View.VISIBLE);// 设置底部布局可见
			holder.adapter.activity.chooseOrCancelAllLayout.startAnimation(holder.adapter.activity.inAnimTop);
			holder.adapter.activity.bottomLayout.startAnimation(holder.adapter.activity.inAnimBottom);

			holder.adapter.activity.friendAdapter.toggleChecked(holder.position);
			holder.adapter.activity.friendAdapter.setCheckBoxVisible(true);
			holder.adapter.activity.friendAdapter.notifyDataSetChanged();
		}
		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}
}
