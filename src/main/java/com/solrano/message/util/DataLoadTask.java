/*
 * Background job that loads a user's friend list first, reports that through
 * MessageUtils.loadState and a broadcast, and then syncs related users, groups, push settings and
 * chosen data for the main user and for each linked user stored under it.
 */
package com.solrano.message.util;

import android.content.Context;
import android.content.Intent;

import com.solrano.message.frame.service.ChosenDataSync;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.lexunframemessageback.AccountSyncManager;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.PushSettingApi;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.MessageUserDao;

import java.util.List;

class DataLoadTask implements Runnable {
	private final Context context;
	private final int userId;
	
	DataLoadTask(Context context, int userId) {
		this.context = context;
		this.userId = userId;
	}
	
	@Override
	public void run() {
		try {
			// loadState goes from 0 to 1 around the friend list load only, and the broadcast goes
			// out before the slower syncs below.
			MessageUtils.loadState = 0;
			
			FriendRequest fReq = new FriendRequest(context);
			fReq.loadFriendList(userId);
			
			MessageUtils.loadState = 1;
			
			Intent broad = new Intent("com.android.solrano.pmsg.loaddata.finish");
			context.sendBroadcast(broad);
			
			AccountSyncManager service = new AccountSyncManager(context);
			service.syncRelateUsers(userId);
			GroupApi.loadUserGroups(userId, context);
			PushSettingApi.loadPushSettings(userId, context);
			
			MessageUserDao msgUserDao = new MessageUserDao(context);
			List<MessageUser> userList = msgUserDao.getUsersByMainUserId(userId);
			
			if (userList != null && userList.size() > 0) {
				for (MessageUser item : userList) {
					// The main user's own row is skipped because its data was loaded above.
					if (item.userid != userId) {
						fReq.loadFriendList(item.userid);
						GroupApi.loadUserGroups(item.userid, context);
						PushSettingApi.loadPushSettings(item.userid, context);
					}
				}
			}
			
			ChosenDataSync.syncChosen(context);
		} catch (Exception e) {
			MessageUtils.loadState = 1;
			Intent broad = new Intent("com.android.solrano.pmsg.loaddata.finish");
			context.sendBroadcast(broad);
		}
	}
}
