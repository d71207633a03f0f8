/*
 * Returns the tapped search result to the caller. The user id is formatted as "@id", put in the
 * userids extra with RESULT_OK, and the activity finishes. In link-select mode the same string is
 * also saved under LINK_TO_INSTER in the default shared preferences.
 */
package com.solrano.message.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.solrano.message.friendlib.bean.UserBean;

/**
 * 搜索结果项的点击事件监听器.
 * 
 *
 */
class SearchItemClickListener implements View.OnClickListener {
	final SearchItemHolder holder;

	SearchItemClickListener(SearchItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless both the AppConfig user id and the activity's static userId are
		// non-zero and friends is loaded.
		if (com.solrano.common.config.AppConfig.userId == 0
				|| FriendListActivityNew.userId == 0
				|| holder.adapter.activity.friends == null)
			return;
		// position indexes localFriends, the list the search adapter shows; tapping row 2 reads
		// localFriends.get(2), and friend 1234 yields "@1234".
		UserBean friend = holder.adapter.activity.localFriends
				.get(holder.position);
		if (friend != null) {				
			final String str = "@" + friend.friuserid;
			if (holder.adapter.activity.linkSelectMode) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(holder.adapter.activity.activity
						.getApplicationContext());
				// commit writes synchronously, so the value is stored before the activity
				// finishes.
				settings.edit().putString("LINK_TO_INSTER", str)
						.commit();
			}
			Intent intent = new Intent();
			intent.putExtra("userids", str);
			holder.adapter.activity.activity.setResult(Activity.RESULT_OK, intent);
			holder.adapter.activity.finish();
		}
	}
}
