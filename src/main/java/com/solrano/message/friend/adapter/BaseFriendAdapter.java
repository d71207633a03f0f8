package com.solrano.message.friend.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the friend screens' list adapters; each subclass gives its rows from its screen's lists.
 */
public abstract class BaseFriendAdapter extends BaseAdapter {
}
