/*
 * Background task that reads all friends of the current user from the local DAO and updates the
 * list activity on the UI thread. onPreExecute shows or hides progress according to the isLoad
 * flag and hides the blacklist footer. doInBackground picks a result code, and onPostExecute acts
 * on it and shows the footer again when friends were found. Passing an argument gives code 2. With
 * no argument, load state 1 with local data gives 1, and any other load state gives 3, which
 * reposts the load after 500 ms through LoadFriendsRunnable.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.FriendListLoader;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

/**
 * 加载本地好友数据
 *
 */
class LoadFriendsTask extends AsyncTask<Integer, Integer, Integer> {

	LoadFriendsTask(FriendListActivity activity,boolean isLoad){
		this.activity = activity;
		this.isLoading = isLoad;
	}

	final FriendListActivity activity;
	/**
	 * Expected friend count, taken from the first argument and used as the denominator of the
	 * shown percentage.
	 */
	int total = 0;
	boolean isLoading = false;
	List<UserBean> friends = null;

	@Override
	protected Integer doInBackground(Integer... params) {
		Integer result = null;
		if(FriendListActivity.userId != 0 && activity.friendDao != null){
			friends = activity.friendDao.getAllFriends(FriendListActivity.userId);	
			// Any argument takes precedence over the load state, so execute(0) yields code 2
			// whenever a user id and DAO exist.
			if(params != null && params.length > 0){
				total = params[0];
				result = 2;
			}else if(MessageUtils.loadState == 1){
				if(friends != null && friends.size() > 0){
					result = 1;
				}else{
					//本地没数据，马上去获取网络数据
					new FriendListLoader(activity.context, FriendListActivity.userId,activity.pullListener).start();
				}
			}else{
				result = 3;
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if(result != null){
			switch(result){
			case 1:
				activity.searchContainer.setVisibility(View.VISIBLE);
				activity.progressLayout.setVisibility(View.GONE);
				activity.noFriendLayout.setVisibility(View.GONE);
				if(friends != null && friends.size() > 0){
					activity.friendAdapter.setFriends(friends);					
				}else{
					return;
				}
				break;
			case 2:
				if(friends != null && friends.size() > 0){
					if(total > 0){
						activity.progressLayout.setVisibility(View.VISIBLE);
						// Integer percentage of stored friends against the expected total; for
						// example, 45 of 200 gives 22. Progress hides only at exactly 100, so 210
						// of 200 gives 105 and leaves it visible.
						int percent = friends.size() * 100 / total;	
						System.out.println("result--------"+result);
						activity.progressText.setText(percent +"%");
						activity.friendAdapter.setFriends(friends);
						if(percent == 100){
							activity.progressLayout.setVisibility(View.GONE);
						}
					}else{
						activity.friendAdapter.setFriends(friends);
						activity.progressLayout.setVisibility(View.GONE);
					}
				}else{
					return;
				}
				break;
			case 3:
				if(friends != null && friends.size() > 0){
					activity.friendAdapter.setFriends(friends);
					activity.progressLayout.setVisibility(View.VISIBLE);
				}
				// The follow-up task runs with an argument, so it lands in case 2 rather than
				// reposting again.
				activity.pullListener.postDelayed(new LoadFriendsRunnable(activity), 500);
				break;
			default:
				FriendUiUtils.showTimedNotice(activity.context, 0.7f, 
						2000L,DrawableResources.messager_ico120_sad, 
						"获取好友数据失败！");
				break;
			}

			//只有数据有的时候才显示黑名单脚印布局
			if(friends != null && friends.size() > 0){
				activity.blackFooterView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// progressText, the animation and the footer are touched only when progressLayout exists.
		if(activity.progressLayout != null){
			activity.progressText.setText(null);
			// The frame animation restarts from frame 0 when loading is shown, and stops on frame
			// 0 otherwise.
			if(isLoading){
				if(activity.loadingAnimation != null){
					activity.loadingAnimation.selectDrawable(0);
					activity.loadingAnimation.start();	
				}
				activity.progressLayout.setVisibility(View.VISIBLE);
			}else{
				if(activity.loadingAnimation != null){
					activity.loadingAnimation.selectDrawable(0);
					activity.loadingAnimation.stop();	
				}
				activity.progressLayout.setVisibility(View.GONE);
			}
			activity.blackFooterView.setVisibility(View.GONE);
			activity.loadProgressText.setText(StringResources.friend_list_load_friend_progress_text);
		}
	}
}
