/*
 * Loads the next comment page when scrolling stops with the last row, counting the footer, in
 * view.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 滑动到底部加载下一页的实现
 */
class CommentScrollListener implements OnScrollListener{
	final CommentFragment fragment;
	
	CommentScrollListener(CommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) 
        {
		case OnScrollListener.SCROLL_STATE_IDLE:
	        if(view.getLastVisiblePosition()==(view.getCount()-1))
	        {
	               Log.v("ceshi", "滚到了最底部,可以读取数据了");
					// The loading check keeps repeated idle events from skipping pages. Page and
					// listParams[1] move together, e.g. 1 to 2 and "2", before loadNextPage sends
					// them.
					if (fragment.loading == false) {
						fragment.page++;
						fragment.listParams[1] = String
								.valueOf(fragment.page);
						// loading数据
						fragment.loadNextPage();
					}
	        }
	        break;
		default:
			break;
        }       
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
