/*
 * Starts a pull-to-refresh reload on NearPersonListAct.
 */
package com.solrano.message.location;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearPersonRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final NearPersonListAct owner;

	NearPersonRefreshListener(NearPersonListAct owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set before fetching so NearPersonHandler knows to end the refresh animation when the
		// answer arrives.
		owner.refreshing = true;
		owner.refreshData(false);
	}
}
