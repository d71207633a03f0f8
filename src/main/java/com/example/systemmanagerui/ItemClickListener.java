/*
 * Handles a tap on one list row by starting MainActivityDetail and passing that row's layoutId
 * under the "rid" extra, which MainActivityDetail reads back.
 */
package com.example.systemmanagerui;

import android.content.Intent;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	private final int position;
	ItemClickListener( AppListAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
    
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context, MainActivityDetail.class);
		// With CLEAR_TOP, activities above an existing MainActivityDetail in the task are finished
		// instead of another copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The position is looked up at click time, so the adapter's list must still hold that
		// index.
		intent.putExtra("rid", adapter.items.get(position).layoutId); 

		adapter.activity.context.startActivity(intent);
	}
}
