package com.solrano.message.chatroom;

import android.view.View;

import java.util.ArrayList;

/**
 * Holds the pager's page views and keeps a reference to the adapter that owns them.
 */
class ChatDetailPageList extends ArrayList<View> {
    final ChatDetailPagerAdapter owner;

    ChatDetailPageList(ChatDetailPagerAdapter owner) {
        this.owner = owner;
    }
}
