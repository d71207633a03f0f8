/*
 * Background task that, depending on its first argument, either starts a network friend sync or
 * rereads all local friends, then updates the list activity. Work runs only when the network is
 * available, a user id is set and the DAO exists; otherwise the result is null and onPostExecute
 * only clears dataLoaded and ends the pull-to-refresh. Argument 1 starts a FriendSyncLoader that
 * reports through the activity's pullListener. Argument 2 replaces or clears the adapter's
 * friends.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.FriendSyncLoader;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;

import java.util.List;

/**
 * 刷新好友数据
 *
 */
class RefreshFriendsTask extends AsyncTask<Integer, Integer, Integer> {

	RefreshFriendsTask(FriendListActivity activity){
		this.activity = activity;
	}

	final FriendListActivity activity;
	boolean isLoading = false;
	List<UserBean> friends = null;

	@Override
	protected Integer doInBackground(Integer... params) {
		Integer result = null;
		try{		
			Thread.currentThread();
			// Sleeps 100 ms before doing any work; an interruption is ignored.
			Thread.sleep(100);
		}catch(Exception ex){

		}
		if(MessageUtils.isNetworkAvailable(activity.context) && FriendListActivity.userId != 0 && activity.friendDao != null){
			try{
				// Any other argument, or none, leaves the result null.
				if(params != null && params.length > 0 && params[0] == 1){
					//开始同步
					new FriendSyncLoader(activity.context, FriendListActivity.userId,activity.pullListener).start();
					result = 1;
				}else if(params != null && params.length > 0 && params[0] == 2){
					//获取本地所有数据
					friends = activity.friendDao.getAllFriends(FriendListActivity.userId);
					result = 2;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}	
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if(result == null){
			activity.dataLoaded = false;
			activity.pullToRefreshList.onRefreshComplete();
		}else{
			switch(result){
			case 1:
				// Code 1 leaves dataLoaded set and the refresh animation running in this method.
				break;
			case 2:
				activity.dataLoaded = false;
				if(friends != null && friends.size() > 0){
					activity.searchContainer.setVisibility(View.VISIBLE);
					activity.noFriendLayout.setVisibility(View.GONE);					
					activity.friendAdapter.setFriends(friends);
				}else{
					// A null or empty list clears the adapter so old rows are not kept.
					activity.friendAdapter.clearFriends();
				}
				activity.pullToRefreshList.onRefreshComplete();
				break;
			default:
				activity.dataLoaded = false;
				FriendUiUtils.showTimedNotice(activity.context, 0.7f, 
						2000L,DrawableResources.messager_ico120_sad, 
						"获取好友数据失败！");
				activity.pullToRefreshList.onRefreshComplete();
				break;
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the blacklist footer before the work starts, whatever the outcome.
		activity.blackFooterView.setVisibility(View.VISIBLE);
	}
}
