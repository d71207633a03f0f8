package com.solrano.common.view;

import android.view.View;

/**
 * Clicking the retry view asks the empty view's fresh listener to retry.
 */
class EmptyViewRetryListener implements View.OnClickListener{

	final EmptyView emptyView;
	
	EmptyViewRetryListener(EmptyView emptyView) {
		this.emptyView = emptyView;
	}

	public void onClick(View v) {
		emptyView.handleStateRequest(EmptyView.State.ERROR);
	}
}
