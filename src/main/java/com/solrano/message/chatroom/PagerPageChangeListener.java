/*
 * Pager callback that records the selected page on ChatRoomChatDetailAct and has the activity
 * update its dots.
 */
package com.solrano.message.chatroom;

import android.support.v4.view.ViewPager;

/**
 * Face and more pages of the room: the indicator dots follow the page shown.
 */
class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ChatRoomChatDetailAct detailAct;

    PagerPageChangeListener(ChatRoomChatDetailAct act) {
        this.detailAct = act;
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the 0-based page index on the activity, then asks it to redraw.
        detailAct.swatchIndex = position;
        detailAct.updateDoodleSwatches();
    }
}
