/*
 * Applies a page of list results to SpecialListAct. On success it records the total, builds the
 * type filter rows from classlist once while no type is selected, then replaces the items if a
 * filter was just chosen or appends them otherwise. A result without a list right after choosing a
 * filter clears the items and shows a toast. Every success ends by refreshing the adapter, hiding
 * the bottom layout and dismissing the loading dialog.
 */
package com.solrano.phoneacespecial;

import android.view.View;

import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ZtListPageBean;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.EmptyCallback;
import com.solrano.phoneacespecial.util.ToastUtil;

class SpecialListCallback extends EmptyCallback<ZtListPageBean>{
	
	final SpecialListAct activity;
	
	private boolean refresh;
	
	public SpecialListCallback(SpecialListAct activity,boolean refresh){
		super();
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public void onError(LoadException e) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(ZtListPageBean result) {
		// Cleared before anything else so the scroll listener can ask for another page even when
		// this result is empty; onError leaves the flag unchanged.
		activity.loading = false;
		if (result != null && result.list != null) {
			activity.totalRecords = result.total;
			// The unused flag limits building the type rows to the first result that carries a
			// non-empty classlist while typeId is 0.
			if (!activity.unused && result.classlist != null && result.classlist.size() > 0 && activity.typeId == 0) {
				//标示已经用过
				activity.unused = true;
				activity.findViewById(ViewIds.lx_special_type_layout).setVisibility(View.VISIBLE);
				activity.buildTypeRows(result.classlist);
			}
			if (refresh) {
				activity.hideBottomLayout();
			}
			if (activity.filterChosen) {
				activity.items.clear();
				activity.filterChosen = false;
			}
			activity.items.addAll(result.list);
			
			// The check assumes 20 items per page: with total 45, page 2 covers 40 and more
			// remain, while page 3 covers 60 and paging ends.
			if (result.total <= activity.pageNo * 20) {
				activity.hideBottomLayout();
			}
		}else if (activity.filterChosen) {
			activity.filterChosen = false;
			activity.items.clear();
			ToastUtil.showToast(activity.context, "该类别没有数据！");
		}
		
		activity.adapter.notifyDataSetChanged();
		activity.hideBottomLayout();
		activity.dismissLoadingDialog();
	}
	
}
