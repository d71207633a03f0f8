/*
 * Wraps a ListView together with an empty-state view and a "load more" footer, shown when the list
 * has no items and when another page is expected respectively. Callers bind an adapter with a flag
 * saying whether a next page exists, which adds or removes the footer before the adapter is
 * attached, then fires the optional finished callback. The footer's click listener is supplied
 * through setOnNextPageClickListener.
 */
package com.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.common.device.AbstractListAdapter;
import com.app.common.settings.ResourceNames;
import com.app.common.util.ClickCallback;
import com.app.common.util.LayoutHelper;

public class ListViewLM extends LinearLayout {
	private AbstractListAdapter<?> adapter;

	private View emptyView;

	/**
	 * Tracks whether footerView is currently attached so the footer is added or removed at most
	 * once per state change.
	 */
	private boolean footerAdded = false;

	private boolean bindingTask = false;

	public ListView listView;

	public LoadMoreFooter footerView;

	private ClickCallback onFinishedListener;

	public ListViewLM(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}

	public void addFooter() {
		if (!footerAdded) {
			footerAdded = true;
			listView.addFooterView(footerView);
		}
	}

	/**
	 * The footer state is settled before setAdapter so the list is built with the footer already
	 * in place; the finished callback runs after every bind.
	 */
	public void bindAdapter(BaseAdapter adapter, boolean isNextPage) {
		setFooterViewVisible(isNextPage);
		listView.setAdapter(adapter);
		if (onFinishedListener != null) {
			onFinishedListener.onClick();
		}
	}

	public void removeFooter() {
		if (footerAdded) {
			footerAdded = false;
			listView.removeFooterView(footerView);
		}
	}

	public AbstractListAdapter<?> getGyAdapter() {
		return adapter;
	}

	public ClickCallback getOnFinishedListener() {
		return onFinishedListener;
	}

	/**
	 * Both children use -1 (MATCH_PARENT) in each dimension; the empty view is added first so the
	 * list sits above it, and the list shows or hides it itself through setEmptyView.
	 */
	public void init() {
		emptyView = new EmptyView(getContext());
		emptyView
				.setLayoutParams(LayoutHelper.createFrameLayoutParams(-1, -1));
		footerView = new LoadMoreFooter(getContext());
		listView = new ListView(getContext());
		listView.setDividerHeight(1);
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);
		listView.setFastScrollEnabled(true);
		listView.setFooterDividersEnabled(true);
		listView.setSelector(LayoutHelper.getDrawableId(getContext(),
				ResourceNames.itemSelectedBg));
		listView.setLayoutParams(LayoutHelper
				.createFrameLayoutParams(-1, -1));
		listView.setEmptyView(emptyView);
		addView(emptyView);
		addView(listView);
	}

	public void setBindingTask(boolean bindingTask) {
		this.bindingTask = bindingTask;
	}

	/**
	 * The old empty view is removed from this layout first; passing null leaves no empty view
	 * added.
	 */
	public void setEmpytView(View emptyView) {
		removeView(this.emptyView);
		this.emptyView = emptyView;
		if (this.emptyView != null) {
			addView(this.emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	public void setFooterViewVisible(boolean visible) {
		if (visible) {
			addFooter();
		} else {
			removeFooter();
		}
	}

	/**
	 * Always binds with a next page expected, so the footer is shown.
	 */
	public void setGyAdapter(AbstractListAdapter<?> adapter) {
		this.adapter = adapter;
		bindAdapter(adapter, true);
	}

	public void setOnFinishedListener(ClickCallback onFinishedListener) {
		this.onFinishedListener = onFinishedListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setOnNextPageClickListener(OnClickListener listener) {
		footerView.setOnClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		listView.setOnScrollListener(l);
	}

	public void setSelection(int index) {
		listView.setSelection(index);
	}
}
