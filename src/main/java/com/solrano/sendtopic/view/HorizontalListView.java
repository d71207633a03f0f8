/*
 * Keeps one horizontal LinearLayout inside the scroll view and syncs its children with the adapter
 * through fill. fill runs on setAdapter and on every change or invalidation the adapter reports.
 * Touch dispatch is wrapped so the bound AnimLinearlayout's scroll flag is cleared for the length
 * of each gesture.
 */
package com.solrano.sendtopic.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.solrano.lexunspecalwindow.customerview.AnimLinearlayout;

/**
 * The adapter's views side by side in a row that scrolls sideways (the face panel's categories);
 * the row is built again, reusing its views, whenever the adapter's data change. While it is
 * touched, the sliding layout it is bound to does not take a sideways swipe for its own.
 */
public class HorizontalListView extends HorizontalScrollView {
	private final LinearLayout row;
	private ListAdapter adapter;
	private AnimLinearlayout animLayout;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered so its later changes no longer rebuild this row.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	/** Scrolls the row so that the item at position starts at the left edge. */
	public void setSelection(int position) {
		if (position >= 0 && position < row.getChildCount()) {
			// The child's left edge is in row coordinates, which is the scroll offset that brings
			// it to the left. Positions outside the row are ignored.
			smoothScrollTo(row.getChildAt(position).getLeft(), 0);
		}
	}

	public void setAnimLayout(AnimLinearlayout animLayout) {
		this.animLayout = animLayout;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (animLayout != null && action == MotionEvent.ACTION_DOWN) {
			// The flag is cleared on down and set again only after up or cancel has been
			// dispatched to the row, so it stays cleared for the whole gesture.
			animLayout.setIsScroolFinish(false);
		}
		boolean result = super.dispatchTouchEvent(event);
		if (animLayout != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			animLayout.setIsScroolFinish(true);
		}
		return result;
	}

	private void fill() {
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			View old = i < row.getChildCount() ? row.getChildAt(i) : null;
			// Passing the child at the same index lets the adapter reuse it. When it returns that
			// view, the row is left unchanged at this index.
			View view = adapter.getView(i, old, row);
			if (view != old) {
				if (old != null) {
					// A different view replaces the old one at the same index, keeping the row in
					// adapter order.
					row.removeViewAt(i);
				}
				row.addView(view, i);
			}
		}
		// Leftover children are trimmed. If the adapter shrank from 5 items to 3, children 3 and 4
		// go, and with no adapter the row is emptied.
		while (row.getChildCount() > count) {
			row.removeViewAt(count);
		}
	}
}
