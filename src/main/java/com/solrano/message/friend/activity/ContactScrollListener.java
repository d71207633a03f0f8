/*
 * Scroll listener for the friend list that reads the activity's shared friends list and adapter.
 * onScroll walks the visible rows and maps row i to friends entry i-1, because row 0 is a header.
 * It remembers the first visible row's sort key, so repeated callbacks with the same leading key
 * return early. onScrollStateChanged resets the activity's current letter index once scrolling
 * starts and schedules an adapter refresh five seconds later.
 */
package com.solrano.message.friend.activity;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;

/** 好友列表滚动事件监听器 */
class ContactScrollListener implements AbsListView.OnScrollListener {
	final FriendListActivityNew activity;
	ContactScrollListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	int firstVisible = 1;
	int lastVisible = 1;
	int pendingLetters = 2;
	/**
	 * Sort key of the first visible friend from the previous onScroll call; it stays null until
	 * one is seen and lets the method skip work while the leading section is unchanged.
	 */
	String lastSortKey = null;

	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		try{			
			if(activity.friends == null || activity.friends.size() <= 0) return;
			firstVisible = firstVisibleItem;
			// Inclusive index of the last visible row; for example, firstVisibleItem 3 with 5
			// visible items covers rows 3 to 7.
			lastVisible = firstVisibleItem + visibleItemCount - 1;
			String sectionTextLastCache = null;
			for(int i=firstVisible;i<=lastVisible;i++){
				// Stops at a negative row or at a row that would map past the list end; with 10
				// friends, row 10 reads entry 9 and row 11 breaks.
				if(i < 0 || (i - 1) >= activity.friends.size()) break;
				String sectionText;
				// Row 0 is the header and holds no friend, so it takes the cached key of the
				// previous row, which is null at the start.
				if(i <= 0){
					sectionText = sectionTextLastCache;
				}else if(i == firstVisible){//获取的是第一项的sectionText字符
					UserBean friend = activity.friends.get(firstVisible - 1);//减去一个空格头
					if(friend == null || !(friend instanceof FriendBean)) return;
					if(((FriendBean)friend).sortkey == null 
							|| TextUtils.isEmpty(((FriendBean)friend).sortkey)) return;
					sectionText = ((FriendBean)friend).sortkey;
					if(lastSortKey != null && lastSortKey.equals(sectionText)){//上次的跟这次第一项相同
						return;
					}
					lastSortKey = sectionText;
					if(activity.friends == null || activity.friends.size() <= 0 || i <= 0) {
						return;
					}
					// 向前查找当前分组的起始位置
					int sectionStart = firstVisible;
					// Walks backwards from the entry just before the first visible one; at the
					// first entry with a different key, the section starts at row j+2, which is
					// entry j+1 plus the header offset. A null or non-FriendBean entry ends the
					// whole callback.
					for(int j = firstVisible - 2; j >= 0; j--){
						UserBean previous = activity.friends.get(j);
						if(previous == null || !(previous instanceof FriendBean)) return;
						String previousSortKey = ((FriendBean)previous).sortkey;
						if(previousSortKey == null) return;
						if(!sectionText.equals(previousSortKey)){
							sectionStart = j + 2;
							break;
						}
					}
				}else{
					UserBean friend = null;
					try{
						friend = activity.friends.get(i - 1);//减去一个空格头
					}catch(Exception ex){
						ex.printStackTrace();
					}
					if(friend == null || !(friend instanceof FriendBean)
							|| ((FriendBean)friend).sortkey == null) return;
					sectionText = ((FriendBean)friend).sortkey;
					if(sectionTextLastCache == null || sectionText == null) return;
					if(sectionText.equals(sectionTextLastCache)){
					}
				}
				sectionTextLastCache = sectionText;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Returns when there is no adapter or when the list has come to rest, so only active
		// scroll states go further.
		if(activity.friendAdapter == null || scrollState == SCROLL_STATE_IDLE){
			return;
		}
		if(activity.currentLetterIndex != -1 && activity.friendAdapter != null){
			activity.currentLetterIndex = -1;
		}
		// Each non-idle state change posts its own delayed message on a new handler, so several
		// refreshes can be pending at once.
		new AdapterRefreshHandler(activity).sendEmptyMessageDelayed(0, 5000);
	}	
}
