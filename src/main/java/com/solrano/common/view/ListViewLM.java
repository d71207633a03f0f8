/*
 * Combines a ListView, an empty-state view and a load-more footer in one LinearLayout. footerShown
 * records whether the footer is attached, so repeated addFooter or removeFooter calls do nothing
 * extra. setAdapter sets the footer state, installs the adapter, then calls log() on
 * onFinishedListener when one is set. Callers reach the list and footer directly through the
 * public fields.
 */
package com.solrano.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.common.device.AbstractListAdapter;
import com.app.common.settings.ResourceNames;
import com.solrano.common.util.Logger;
import com.solrano.common.util.ViewUtils;

/**
 * 自带分页的ListView
 **/
public class ListViewLM extends LinearLayout{
	
	public LoadMoreFooter footerView;
	public ListView listView;
	private AbstractListAdapter<?> adapter;
	private Logger onFinishedListener;
	private View emptyView;
	
	/**
	 * 是否正在执行分页连接任务
	 */
	private boolean bindingTask = false;
	
	private boolean footerShown = false;
	
	public ListViewLM(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	
	/**
	 * Both children fill the layout. The ListView shows the empty view in place of itself while
	 * its adapter is empty.
	 */
	public void initViews() {
		emptyView = new EmptyView(getContext());
		emptyView.setLayoutParams(ViewUtils.createFrameLayoutParams(-1, -1));
		footerView = new LoadMoreFooter(getContext());
		
		listView = new ListView(getContext());
		listView.setDividerHeight(1);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setFadingEdgeLength(0);
		listView.setFastScrollEnabled(true);
		listView.setFooterDividersEnabled(true);
		listView.setSelector(ViewUtils.getDrawableId(getContext(), ResourceNames.itemSelectedBg));
		listView.setLayoutParams(ViewUtils.createFrameLayoutParams(-1, -1));
		listView.setEmptyView(emptyView);
		
		addView(emptyView);
		addView(listView);
	}
	
	
	/**
	 * 设置adapter，并按需显示分页footerView
	 */
	public void setAdapter(BaseAdapter adapter, boolean setFooter) {
		// The footer is changed before the adapter is set, because ListView on older platform
		// levels throws when a footer is added after setAdapter.
		setFooterViewVisible(setFooter);
		listView.setAdapter(adapter);
		
		if(onFinishedListener != null) {
			onFinishedListener.log();
		}
	}
	
	public void addFooter() {
		if(!footerShown) {
			footerShown = true;
			listView.addFooterView(footerView);
		}
	}
	
	public void removeFooter() {
		if(footerShown) {
			footerShown = false;
			listView.removeFooterView(footerView);
		}
	}
	
	/**
	 * Returns only what setGyAdapter stored; setAdapter does not change it.
	 */
	public AbstractListAdapter<?> getGyAdapter() {
		return adapter;
	}
	

	public Logger getOnFinishedListener() {
		return onFinishedListener;
	}


	public void setBindingTask(boolean bindingTask) {
		this.bindingTask = bindingTask;
	}

	
	/**
	 * 不使用GyView默认的空页面
	 */
	public void setEmpytView(View emptyView) {	
		// The old empty view leaves the layout first. Passing null only removes it and sets no
		// replacement.
		removeView(this.emptyView);
		this.emptyView = emptyView;
		
		if(this.emptyView != null) {
			addView(this.emptyView);
			listView.setEmptyView(emptyView);
		}
		
	}
	
	public void setFooterViewVisible(boolean visible) {
		if(visible) {
			addFooter();
		}else {
			removeFooter();
		}
	}
	
	/**
	 * This path always shows the footer.
	 */
	public void setGyAdapter(AbstractListAdapter<?> adapter) {
		this.adapter = adapter;
		setAdapter(adapter, true);
	}
	
	/**
	 * 设置完本后回调事件
	 */
	public void setOnFinishedListener(Logger onFinishedListener) {
		this.onFinishedListener = onFinishedListener;
	}
	
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
	
	/**
	 * 设置分页itemClick事件
	 */
	public void setOnNextPageClickListener(OnClickListener listener) {
		footerView.setOnClickListener(listener);
	}
	
	
	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
		listView.setOnScrollListener(onScrollListener);
	}

	
	public void setSelection(int selection) {
		listView.setSelection(selection);
	}
	
}
