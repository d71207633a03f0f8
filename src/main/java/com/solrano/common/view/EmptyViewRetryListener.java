package com.solrano.common.view;

import android.view.View;

/**
 * Clicking puts the empty view into the ERROR state.
 */
class EmptyViewRetryListener implements View.OnClickListener{

	final EmptyView emptyView;
	
	EmptyViewRetryListener(EmptyView emptyView) {
		this.emptyView = emptyView;
	}

	public void onClick(View v) {
		emptyView.setState(EmptyView.State.ERROR);
	}
}
