package com.solrano.sendtopic.face;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.solrano.phoneacespecial.ui.widget.PageItemListener;

/**
 * When a page is selected, tells its GridView's adapter to redraw. A view that is not a GridView
 * backed by a BaseAdapter ends in a logged exception rather than a crash.
 */
class GridRefresher implements PageItemListener{

	GridRefresher(FacePanel panel) {
		super();
		this.panel = panel;
	}
	final FacePanel panel;
	@Override
	public void onPageItemSelected(int viewIndex, View view) {
		if(view !=null){
			try {
				((BaseAdapter)((GridView)view).getAdapter()).notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
