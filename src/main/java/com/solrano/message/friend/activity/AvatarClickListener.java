/*
 * Opens the personal page of the user shown in a friend row when its avatar is tapped. This
 * happens only when the activity's login helper accepts checkLogin(1) and the row holds a user.
 * The intent action is a route prefix joined with the app's package name. The user's id, display
 * name and image travel as extras, with ismyself set to false.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.view.View;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.lexunframeservice.control.RouteNames;

/**
 * 好友头像点击事件.
 * 
 *
 */
class AvatarClickListener implements View.OnClickListener {
	final FriendListItemHolder holder;

	AvatarClickListener(FriendListItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		try {
			String nick = "";
			if (holder.adapter.activity.getLoginHelper().checkLogin(1)) {
				if (holder.user != null) {
					nick = holder.user.frinick;
					// FriendBean rows pass the memo nickname instead of frinick.
					if (holder.user instanceof FriendBean)
						nick = ((FriendBean) holder.user).memonick;
					Intent intent = new Intent(
							RouteNames.personalPagePrefix
									+ holder.adapter.activity.context8
											.getPackageName());
					intent.putExtra("userid", holder.user.friuserid);
					intent.putExtra("nick", nick);
					intent.putExtra("avatar", holder.user.img);
					intent.putExtra("ismyself", false);
					holder.adapter.activity.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Any exception, including a start failure when no activity answers the action, is
			// only printed, so the tap does nothing.
			e.printStackTrace();
		}
	}
}
