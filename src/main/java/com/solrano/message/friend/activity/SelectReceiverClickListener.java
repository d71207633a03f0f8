/*
 * When a search-result row is clicked, wraps that row's user in a one-element list and returns it
 * with RESULT_OK under "RECEIVERS". It then finishes the activity. The activity and its
 * searchResultList are reached through the holder's adapter.
 */
package com.solrano.message.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns the clicked user as the only receiver and closes the screen.
 */
class SelectReceiverClickListener implements View.OnClickListener {
	final AddFriendViewHolder holder;
	
	SelectReceiverClickListener(
			AddFriendViewHolder holder
			) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if(holder.adapter.activity.searchResultList != null && holder.adapter.activity.searchResultList.size() > 0) {
			// Uses the position last bound to the holder, so the list must not change between
			// binding and click.
			UserBean friend = holder.adapter.activity.searchResultList.get(holder.position);
			if(friend != null) {
				// ArrayList is Serializable, which the cast for putSerializable relies on; a List
				// type without that would fail at the cast.
				List<UserBean> list = new ArrayList<UserBean>(1);
				list.add(friend);
				intent = new Intent();
				Bundle b = new Bundle();
				// Same "RECEIVERS" key and list format as the multi-select confirm.
				b.putSerializable("RECEIVERS", (Serializable) list);
				intent.putExtras(b);
				holder.adapter.activity.setResult(Activity.RESULT_OK, intent);
				holder.adapter.activity.finish();
			}
		}
	}
}
