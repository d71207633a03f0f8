/*
 * Callback run by a RefreshTask: onBackground marks a reload as due, and onFinished then resets
 * the fragment to page 1 and loads it.
 */
package com.solrano.romload.information.lxtc.view;

import com.solrano.romload.information.framework.util.Callback;

class CommentRefreshCallback implements Callback{

	final CommentRefreshListener listener;
	private boolean reload;
	
	CommentRefreshCallback(CommentRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void onBackground() {
		reload = true;
	}

	@Override
	public void onFinished() {
		// Does nothing unless onBackground ran first.
		if (reload) {
			listener.fragment.resetToFirstPage();
			//加载一页
			listener.fragment.loadData(true);
		}
	}

}
