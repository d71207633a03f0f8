/*
 * Keeps three letter-bar buttons in step with the friend list as it scrolls, and shows the letter
 * bar while scrolling. onScroll puts the top row's sort key on button 1, tagged with the first
 * list position of that letter. It puts the next two different keys on buttons 2 and 3, tagged
 * with their positions. onScrollStateChanged shows the bar, reschedules its hide, clears selection
 * and check boxes and schedules an adapter refresh. Both methods do nothing in edit mode.
 */
package com.solrano.message.friend.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.ViewIds;

class LetterIndexScrollListener implements AbsListView.OnScrollListener {
	LetterIndexScrollListener(FriendListActivity activity) {
		owner = activity;
		firstVisible = 1;
		lastVisible = 1;
		sectionState = 2;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(owner.editMode || (owner.friends == null) || (owner.friends.size() <= 0))
			return ;
		
		firstVisible = firstVisibleItem;
		// Example: with firstVisibleItem 5 and 8 visible items, the last visible position is 12.
		lastVisible = firstVisibleItem + visibleItemCount - 1;
		UserBean user = null;
		String sortKey1 = null, sortKey = null;
		// list position i shows owner.friends.get(i - 1)
		scan:
		for(int i=firstVisible; (i<=lastVisible)&&(i>=0); i++) {
			// Rows past the end of friends, such as footer rows, stop the scan and also skip the
			// visibility update below.
			if((i - 1) >= owner.friends.size()) {
				return ;
			}
			
			// Position 0 holds no friend, so nothing is read there.
			if(i <= 0) {
			} else if(i == firstVisible) {
				user = owner.friends.get(firstVisible - 1);
				if((user == null) || (!(user instanceof FriendBean))) {
					return ;
				}
				sortKey = ((FriendBean)user).sortkey;
				if((sortKey == null) || TextUtils.isEmpty(sortKey)) {
					return ;
				}
				sortKey  = ((FriendBean)user).sortkey;
				// The bar is filled again on each scroll, as rows of the next letters come into view
				// under the same top letter.
				owner.letterBarButton1.setText(sortKey);
				if((owner.friends == null) || (owner.friends.size() <= 0) || (i <= 0))
					return ;
				int sortKeyFirstIndex = firstVisible;
				
				// walk back to the first position that carries the same letter
				for(int j=firstVisible-2; j>=0; j--) {
					user = owner.friends.get(j);
					if((user == null) || (!(user instanceof FriendBean)) || (((FriendBean)user).sortkey == null)) {
						return ;
					}
					sortKey1 = ((FriendBean)user).sortkey;
					if(sortKey.equals(sortKey1)) {
						// Example: with firstVisible 5 the top row is friends[4]; the loop starts
						// at j = 3, and if friends[3] matches but friends[2] differs, the first
						// index is 4, the list position of friends[3]. If every row matches down
						// to j = 0 the index is 1, and with firstVisible 1 the loop never runs and
						// the index stays 1.
						if(j == 0) 
							sortKeyFirstIndex = 1;
					} else {
						sortKeyFirstIndex = j + 2;
						break;
					}
				}
				
				owner.letterBarButton1.setTag(ViewIds.friend_list_letter_bar_btn_tag, new Integer(sortKeyFirstIndex));
				owner.letterBarButton2.setText("");
				owner.letterBarButton3.setText("");
				// A new top letter fills button 2 next.
				sectionState = 2;
			} else {
				try {
					user = owner.friends.get(i - 1);
				} catch(Exception e) {
					user = null;
					e.printStackTrace();
				}
				if((user == null) || (!(user instanceof FriendBean)) || (((FriendBean)user).sortkey == null)) {
					return ;
				}
				sortKey = ((FriendBean)user).sortkey;
				if((sortKey1 == null) || (sortKey == null))
					return ;
				// sortKey1 holds the previous row's key, set at the end of the loop, so a change
				// marks the first row of a new letter.
				if(!sortKey.equals(sortKey1)) { 
					// next letter sections go to the second and third buttons
					switch(sectionState) {
					// Example: rows with keys A A B B C fill button 2 with B at its first position
					// and button 3 with C, and then the scan stops.
					case 2:
						owner.letterBarButton2.setText(sortKey);
						owner.letterBarButton2.setTag(ViewIds.friend_list_letter_bar_btn_tag, new Integer(i));
						owner.letterBarButton3.setText("");
						sectionState = sectionState + 1;
						break;
					case 3:
						owner.letterBarButton3.setText(sortKey);
						owner.letterBarButton3.setTag(ViewIds.friend_list_letter_bar_btn_tag, new Integer(i));
						sectionState = 2;
						break scan;
					}
				}
			}
			sortKey1 = sortKey;
		}
		
		// Buttons left with empty text are hidden and the others are shown.
		if("".equals(owner.letterBarButton1.getText().toString())) {
			owner.letterBarButton1.setVisibility(View.GONE);
		} else {
			owner.letterBarButton1.setVisibility(View.VISIBLE);
		}
		
		if("".equals(owner.letterBarButton2.getText().toString())) {
			owner.letterBarButton2.setVisibility(View.GONE);
		} else {
			owner.letterBarButton2.setVisibility(View.VISIBLE);
		}
		
		if("".equals(owner.letterBarButton3.getText().toString())) {
			owner.letterBarButton3.setVisibility(View.GONE);
		} else {
			owner.letterBarButton3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(owner.editMode || (owner.friendAdapter == null))
			return ;
		
		// A touch scroll or a fling shows the letter bar and restarts its hide delay, so the bar
		// hides hideDelayMillis after the last such change.
		if(((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) || (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING))) {
			owner.letterBarTextLayout.setVisibility(View.VISIBLE);
			owner.handler.removeCallbacks(owner.hideLetterRunnable);
			owner.handler.postDelayed(owner.hideLetterRunnable, owner.hideDelayMillis); 
		}
		
		if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if((owner.selectedPosition != AdapterView.INVALID_POSITION) && (owner.friendAdapter != null)) {
				owner.selectedPosition = AdapterView.INVALID_POSITION;
			}
			owner.blackItemCheck.setChecked(false);
			owner.blackDividerCheck.setChecked(false);

			// A new handler is made for each non-idle state change, so each change posts its own
			// refresh 5000 ms later.
			RefreshAdapterHandler handler = new RefreshAdapterHandler(owner);
			handler.sendEmptyMessageDelayed(0, 5000L);
		}
	}
	
	final FriendListActivity owner;
	int firstVisible;
	int lastVisible;
	/**
	 * 2 when button 2 is the next to fill, 3 when button 3 is.
	 */
	int sectionState;
}
