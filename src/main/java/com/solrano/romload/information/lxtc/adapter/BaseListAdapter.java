/*
 * Base class for list adapters that keeps a Context and a LayoutInflater built from it, for
 * subclasses to use when they make rows.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Base of the list adapters: holds the context and its inflater, and shows no rows until a
 * subclass gives its own count and items.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;

	public BaseListAdapter() {
	}

	public BaseListAdapter(Context context) {
		this.context = context;
		// The no-argument constructor and a null context both leave inflater null, so subclasses
		// must check it before they inflate.
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
