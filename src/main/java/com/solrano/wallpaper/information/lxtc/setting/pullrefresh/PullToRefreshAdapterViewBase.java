/*
 * Plugs an AbsListView into PullToRefreshBase. The constructor asks createEmptyView for an empty
 * view and installs it. setEmptyView layers that view over the list inside the base's wrapper.
 * isReadyForPull tells the base's touch handling when a pull may begin.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around a list or grid: pulling starts when its first item is fully shown; an
 * empty view stands in the list's place while its adapter is empty.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {
	private View emptyView;

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEmptyView();
	}

	/**
	 * Called from the constructor, before a subclass's own field initializers have run, so an
	 * override must not rely on its fields; returning null installs no empty view.
	 */
	protected View createEmptyView(Context context, AttributeSet attrs) {
		return null;
	}

	protected void initEmptyView() {
		View view = createEmptyView(getContext(), null);
		if (view != null) {
			setEmptyView(view);
		}
	}

	public final void setEmptyView(View newEmptyView) {
		// The old empty view is detached first, so repeated calls never stack views in the
		// wrapper; AbsListView.setEmptyView then swaps visibility between list and empty view as
		// the adapter fills or empties.
		if (emptyView != null && emptyView.getParent() instanceof ViewGroup) {
			((ViewGroup) emptyView.getParent()).removeView(emptyView);
		}
		emptyView = newEmptyView;
		if (newEmptyView != null) {
			refreshableViewWrapper.addView(newEmptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		getRefreshableView().setEmptyView(newEmptyView);
	}

	@Override
	protected boolean isReadyForPull() {
		T list = getRefreshableView();
		// No adapter, or an empty one, counts as being at the top, so an empty list can still be
		// pulled to refresh.
		if (list.getAdapter() == null || list.getAdapter().isEmpty()) {
			return true;
		}
		View first = list.getChildAt(0);
		// Ready only when item 0 is the first visible item and its top has not passed the top
		// padding; for example, paddingTop 8 and a first child top of 3 means the list is scrolled
		// slightly, so no pull starts.
		return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop();
	}
}
