/*
 * Loads the next article page when scrolling stops with the last row of the list in view.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ArticleListScrollListener implements OnScrollListener{
	final ArticleListAct activity;
	
	ArticleListScrollListener(ArticleListAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) 
        {
		case OnScrollListener.SCROLL_STATE_IDLE:
	        // The count includes any header and footer rows, so this holds only when the very last
	        // row is visible.
	        if(view.getLastVisiblePosition()==(view.getCount()-1))
	        {
	               Log.v(activity.appTag, "滚到了最底部,可以读取数据了");
					if (activity.isLoading == false) {
						// The page is advanced and written to requestParams[0] before the request,
						// e.g. from 1 to "2". The isLoading check keeps repeated idle events from
						// skipping pages.
						activity.page++;
						activity.requestParams[0] = String
								.valueOf(activity.page);
						// loading数据
						activity.reloadPage(activity.initialPage);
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
