/*
 * A GridView that serves as the refreshable view of PullToRefreshGridView and keeps a reference to
 * that owner. Only setVisibility changes behaviour: a GONE request made while an adapter is set
 * and the empty view is showing hides just the empty view. The other overrides pass straight
 * through to GridView.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;

class InnerGridView extends GridView {
	final PullToRefreshGridView owner;
	
	public InnerGridView(PullToRefreshGridView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public void setEmptyView(View emptyView) {
		super.setEmptyView(emptyView);
	}

	@Override
	public void setVisibility(int visibility) {
		// With an adapter set, hiding only hides a visible empty view, not the grid itself
		if (visibility == View.GONE) {
            final View emptyView = getEmptyView();
            if (emptyView != null && getAdapter() != null
                    && emptyView.getVisibility() == View.VISIBLE) {
            	emptyView.setVisibility(View.GONE);
                // Returning here skips super, so the grid keeps its current visibility.
                return;
            }
        }

		super.setVisibility(visibility);
	}
}
